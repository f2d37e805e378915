/*
 * Adapts a GroupProductFilterFragment to a no-argument Kotlin function. The stored caseIndex picks
 * which of two fragment handlers invoke() runs, so one class serves both call sites.
 */
package com.seldetra.core.android.groupProduct.groupProductFilter;

import kotlin.jvm.functions.Function0;

public final class GroupProductFilterFragmentAction implements Function0 {
    public final int caseIndex;

    public final GroupProductFilterFragment fragment;

    public GroupProductFilterFragmentAction(GroupProductFilterFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the first handler. Every other index, negative ones included, falls to
        // the default branch.
        switch (caseIndex) {
            case 0: {
                return GroupProductFilterFragment$onCreateView$1$1$1.onCreateView$lambda$3$lambda$1$lambda$0(this.fragment);
            }

            default: {
                return GroupProductFilterFragment$onCreateView$1$1$1.onCreateView$lambda$3$lambda$2$lambda$0(this.fragment);
            }
        }
    }
}
