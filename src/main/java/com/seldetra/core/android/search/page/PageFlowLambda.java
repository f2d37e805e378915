/*
 * Captures a list, a state object and a callback so that invokeSwatchClick can run later with no
 * arguments; it has one behaviour and no kind switch.
 */
package com.seldetra.core.android.search.page;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import t0.E_2;

public final class PageFlowLambda implements Function0 {
    public final List items;
    public final E_2 state;
    public final Function1 callback;

    /**
     * The t0.d_2 argument is stored in an E_2 field, so d_2 must be assignable to E_2.
     */
    public PageFlowLambda(List list, t0.d_2 stateSource, Function1 function1) {
        this.items = list;
        this.state = stateSource;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        E_2 state = this.state;
        Function1 function1 = this.callback;
        return SPSearchPageKt$SPSearchPage$1$8$1$1.invokeSwatchClick(this.items, state, function1);
    }
}
