/*
 * Wraps another no-argument function so that invoke() hands it to one of two page helpers, chosen
 * by caseIndex.
 */
package com.seldetra.core.android.groupProduct.groupProductFilter;

import kotlin.jvm.functions.Function0;

public final class GroupProductFilterPageSupplier implements Function0 {
    public final int caseIndex;

    public final Function0 delegate;

    public GroupProductFilterPageSupplier(int caseIndex, Function0 delegate) {
        this.caseIndex = caseIndex;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        // Index 0 goes to invokePrimaryCallback. Any other value sends the same delegate to
        // invokeSecondaryCallback.
        switch (caseIndex) {
            case 0: {
                return GroupProductFilterPageKt.invokePrimaryCallback(this.delegate);
            }

            default: {
                return GroupProductFilterPageKt.invokeSecondaryCallback(this.delegate);
            }
        }
    }
}
