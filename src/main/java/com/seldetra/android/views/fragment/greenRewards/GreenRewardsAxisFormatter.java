/*
 * Implements the fc.a_2 callback c by passing the float and the rc.a_2 argument to one of two
 * static formatters in GreenRewardsComponentKt, chosen by the kind fixed at construction.
 */
package com.seldetra.android.views.fragment.greenRewards;

public final class GreenRewardsAxisFormatter implements fc.a_2 {
    // Selects which of the merged formatters this instance runs.
    public final int kind;

    public GreenRewardsAxisFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final CharSequence c(float f, rc.a_2 chartValues) {
        switch (this.kind) {
            case 0:
                return GreenRewardsComponentKt.formatStepAxisIndex(f, chartValues);
            // Any kind other than 0, including negative values, falls through to the challenge
            // formatter.
            default:
                return GreenRewardsComponentKt.formatChallengeAxisIndex(f, chartValues);
        }
    }
}
