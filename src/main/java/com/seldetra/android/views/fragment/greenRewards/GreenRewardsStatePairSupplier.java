/*
 * Holds two c0_2 references and, on each invoke, passes both to one of two GreenRewardsComponentKt
 * functions chosen by kind, returning that function's result. Both functions receive the
 * references in the same order, firstState then secondState. The constructor's argument order
 * therefore decides which state each function reads as its first.
 */
package com.seldetra.android.views.fragment.greenRewards;

import M0.c0_2;

import kotlin.jvm.functions.Function0;

public final class GreenRewardsStatePairSupplier implements Function0 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    public final c0_2 firstState;
    public final c0_2 secondState;

    public GreenRewardsStatePairSupplier(c0_2 firstState, c0_2 secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects the backward shift, and any other value selects the forward shift.
        switch (this.kind) {
            case 0:
                return GreenRewardsComponentKt.shiftStepChartPeriodBack(this.firstState, this.secondState);
            default:
                return GreenRewardsComponentKt.shiftStepChartPeriodForward(this.firstState, this.secondState);
        }
    }
}
