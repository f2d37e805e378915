/*
 * Wraps a page callback so it can be passed as a Function0: kind 0 routes it through handleClick
 * and any other kind through handleDismiss, returning that helper's result.
 */
package com.seldetra.core.android.search.search.filter;

import kotlin.jvm.functions.Function0;

// Wraps a page callback; kind selects which page lambda runs it.
public final class SearchFilterPageThunks implements Function0 {
    public final int kind;
    public final Function0 function;

    public SearchFilterPageThunks(int kind, Function0 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Only 0 is checked; every other value takes the dismiss path.
        switch (kind) {
            case 0:
                result = SPSearchFilterPageKt.handleClick(function);
                break;
            default:
                result = SPSearchFilterPageKt.handleDismiss(function);
                break;
        }

        return result;
    }
}
