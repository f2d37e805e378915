/*
 * Implements a no-argument function that returns the result of one of four static helpers, chosen
 * by the kind given at construction. It holds no other state, so instances with the same kind
 * behave the same.
 */
package com.seldetra.android.views.fragment.greenRewards;

import kotlin.jvm.functions.Function0;

public final class GreenRewardsContentSupplier implements Function0 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public GreenRewardsContentSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 each select one helper, and any other value uses the last one.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$GreenRewardsComponentKt$1.returnUnit();
            case 1:
                return GreenRewardsComponentKt$GreenRewardsProgressShort$1.noOpClick();
            case 2:
                return GreenRewardsTestKt.matrixNoOp();
            default:
                return GreenRewardsTestKt.multipleDevicesNoOp();
        }
    }
}
