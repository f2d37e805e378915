/*
 * One-argument callback shared by several Green Rewards hooks, where the kind fixed at
 * construction picks both the target and how the argument is cast. Kinds 0 and 1 go to the toolbar
 * and award handlers in GreenRewardsFragment$onCreateView$1$1$1. Kinds 2 to 7 go to static
 * handlers on GreenRewardsFragment, and any other kind goes to
 * GreenRewardsPageKt.configureToolbar.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewards;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsAwards;
import com.seldetra.core.android.raffle.model.GreenRewards;
import com.seldetra.core.android.raffle.model.GreenRewardsChallenge;

import kotlin.jvm.functions.Function1;

public final class GreenRewardsFunction1 implements kotlin.jvm.functions.Function1 {
    public final int kind;
    /**
     * A GreenRewardsFragment for kinds 0 to 7 but a Function1 for the default branch, and a
     * mismatch throws ClassCastException at invoke.
     */
    public final Object receiver;

    public GreenRewardsFunction1(
            Object obj,
            int i
    ) {
        kind = i;
        receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return GreenRewardsFragment$onCreateView$1$1$1.onToolbarReady((GreenRewardsFragment) receiver, (SSToolbar) obj);
            case 1:
                return GreenRewardsFragment$onCreateView$1$1$1.onAwardClick((GreenRewardsFragment) receiver, (GreenRewardsAwards) obj);
            case 2:
                return GreenRewardsFragment.onMessage((GreenRewardsFragment) receiver, (String) obj);
            case 3:
                return GreenRewardsFragment.onGreenRewardsLoaded((GreenRewardsFragment) receiver, (GreenRewards) obj);
            case 4:
                return GreenRewardsFragment.onChallengeClick((GreenRewardsFragment) receiver, (GreenRewardsChallenge) obj);
            case 5:
                return GreenRewardsFragment.onChallengeDetails((GreenRewardsFragment) receiver, (GreenRewardsChallenge) obj);
            case 6:
                return GreenRewardsFragment.onLoadingChanged((GreenRewardsFragment) receiver, (Boolean) obj);
            case 7:
                return GreenRewardsFragment.onAvailabilityChanged((GreenRewardsFragment) receiver, (Boolean) obj);
            // Here the receiver is a Function1, handed to configureToolbar along with the toolbar
            // argument.
            default:
                return GreenRewardsPageKt.configureToolbar((Function1) receiver, (SSToolbar) obj);
        }
    }
}
