/*
 * Wraps the dialog's two dismiss actions as a no-argument Kotlin function, choosing between them
 * by an id fixed at construction.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsChangeChallengeDialog;

import kotlin.jvm.functions.Function0;

public final class ChallengeDialogInvoker implements Function0 {
    public final int lambdaId;
    public final GreenRewardsChallengeChangeDialog dialog;

    public ChallengeDialogInvoker(GreenRewardsChallengeChangeDialog greenRewardsChallengeChangeDialog, int i) {
        this.lambdaId = i;
        this.dialog = greenRewardsChallengeChangeDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return GreenRewardsChallengeChangeDialog$onCreateView$1$1$1.dismissOnOk(this.dialog);
            // Any id other than 0, such as 1 or 5, runs the close action.
            default:
                return GreenRewardsChallengeChangeDialog$onCreateView$1$1$1.dismissOnClose(this.dialog);
        }
    }
}
