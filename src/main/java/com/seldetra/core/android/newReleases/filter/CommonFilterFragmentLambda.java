/*
 * Bundles two no-argument callbacks of CommonFilterDialogFragment into one Function0 class,
 * picking the behaviour by the index fixed at construction.
 */
package com.seldetra.core.android.newReleases.filter;

import kotlin.jvm.functions.Function0;

public final class CommonFilterFragmentLambda implements Function0 {
    public final int index;
    public final CommonFilterDialogFragment fragment;

    public CommonFilterFragmentLambda(final CommonFilterDialogFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 selects the filters; any other index, including negative ones, resets them, and
        // both routes receive the same captured fragment.
        switch (this.index) {
            case 0: {
                return CommonFilterDialogFragment$onCreateView$1$1$1.selectFilters(this.fragment);
            }
            default: {
                return CommonFilterDialogFragment$onCreateView$1$1$1.resetFilters(this.fragment);
            }
        }
    }
}
