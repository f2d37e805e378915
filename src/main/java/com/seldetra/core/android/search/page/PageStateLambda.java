/*
 * No-argument action over one untyped owner whose real type depends on kind: an E_2 for kind 0, an
 * e1.i_2 for kind 1 and an SPSearchViewModel for any other kind.
 */
package com.seldetra.core.android.search.page;

import com.seldetra.core.android.search.search.SPSearchViewModel;

import kotlin.jvm.functions.Function0;

import t0.E_2;

public final class PageStateLambda implements Function0 {
    public final int kind;
    public final Object owner;

    public PageStateLambda(Object object, int n) {
        this.kind = n;
        this.owner = object;
    }

    @Override
    public final Object invoke() {
        // The owner is cast only here, so a mismatched owner and kind still construct but throw a
        // ClassCastException when invoked.
        switch (this.kind) {
            case 0: {
                Object object = this.owner;
                return SPSearchPageKt$SPSearchPage$1$8$1$1$2$3$1.getCurrentPage((E_2)object);
            }
            case 1: {
                Object object = this.owner;
                return SPSearchPageKt.clearFocusRequester((e1.i_2)object);
            }
            default: {
                Object object = this.owner;
                return SPSearchPageKt.resetStoreFilterAction((SPSearchViewModel)object);
            }
        }
    }
}
