/*
 * Implements the fc.a_2 callback c by passing the stored label list, the float and the rc.a_2
 * argument to one of two formatters in GreenRewardsComponentKt, chosen by kind.
 */
package com.seldetra.android.views.fragment.greenRewards;

import java.util.List;

public final class GreenRewardsLabelFormatter implements fc.a_2 {
    // Selects which of the merged formatters this instance runs.
    public final int kind;
    /**
     * The same list reference goes to the formatter on every call, so changes made to the list
     * after construction reach later calls.
     */
    public final List labels;

    public GreenRewardsLabelFormatter(List labels, int kind) {
        this.kind = kind;
        this.labels = labels;
    }

    @Override
    public final CharSequence c(float f, rc.a_2 chartValues) {
        switch (this.kind) {
            case 0:
                return GreenRewardsComponentKt.formatStepDayLabel(this.labels, f, chartValues);
            default:
                return GreenRewardsComponentKt.formatChallengeDayLabel(this.labels, f, chartValues);
        }
    }
}
