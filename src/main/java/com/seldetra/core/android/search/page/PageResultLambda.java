/*
 * Binds an SPResult and a Function1 into a no-argument action for a search-result item, and the
 * constructor's parameter order decides what invoke does.
 */
package com.seldetra.core.android.search.page;

import com.seldetra.core.android.networks.searchspring.SPResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PageResultLambda implements Function0 {
    public final int kind;
    public final SPResult result;
    public final Function1 callback;

    /**
     * Callback-first order sets kind 0, which makes invoke call invokeSwatchSkuCallback.
     */
    public PageResultLambda(Function1 function1, SPResult sPResult) {
        this.kind = 0;
        this.callback = function1;
        this.result = sPResult;
    }

    /**
     * Result-first order sets kind 1, which invoke routes to invokeSkuCallback; swapping the
     * arguments at a call site quietly changes the behaviour.
     */
    public PageResultLambda(SPResult sPResult, Function1 function1) {
        this.kind = 1;
        this.result = sPResult;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function1 function1 = this.callback;
                return SPSearchPageKt$SPSearchPage$1$8$1$1.invokeSwatchSkuCallback(this.result, function1);
            }
            default: {
                return SPSearchPageKt$SPSearchPage$1$8$1$1.invokeSkuCallback(this.result, this.callback);
            }
        }
    }
}
