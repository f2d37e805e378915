/*
 * Adapts a GroupProductFilterFragment to a one-argument Kotlin function. caseIndex chooses the
 * handler and also fixes what type the incoming argument must have.
 */
package com.seldetra.core.android.groupProduct.groupProductFilter;

import com.seldetra.core.android.groupProduct.model.ProductFilterOption;

import kotlin.jvm.functions.Function1;

public final class GroupProductFilterOptionCallback implements Function1 {
    public final int caseIndex;

    public final GroupProductFilterFragment fragment;

    public GroupProductFilterOptionCallback(GroupProductFilterFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object argument) {
        // Index 0 expects a ProductFilterOption and any other index expects a String. Passing the
        // other type makes the cast throw ClassCastException.
        switch (caseIndex) {
            case 0: {
                return GroupProductFilterFragment$onCreateView$1$1$1.onCreateView$lambda$3$lambda$2$lambda$1(this.fragment, (ProductFilterOption) argument);
            }

            default: {
                return GroupProductFilterFragment.onUnauthorized$lambda$7(this.fragment, (String) argument);
            }
        }
    }
}
