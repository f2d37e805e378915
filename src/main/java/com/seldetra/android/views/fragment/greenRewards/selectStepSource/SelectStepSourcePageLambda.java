/*
 * A no-argument action that reports a chosen step source to a one-argument callback, with the
 * source fixed by caseIndex.
 */
package com.seldetra.android.views.fragment.greenRewards.selectStepSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectStepSourcePageLambda implements Function0 {
    public final int caseIndex;
    public final Function1 callback;

    public SelectStepSourcePageLambda(Function1 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Index 0 reports GOOGLE_FIT and any other index reports HEALTH_CONNECT; the callback's
        // result is ignored, and Unit is always returned.
        switch (caseIndex) {
            case 0:
                callback.invoke(GreenRewardsSource.GOOGLE_FIT);
                break;
            default:
                callback.invoke(GreenRewardsSource.HEALTH_CONNECT);
        }
        return Unit.INSTANCE;
    }
}
