/*
 * Wraps one of two fragment actions as a no-argument function; the action is chosen by variant at
 * construction and runs on each invoke.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings;

import kotlin.jvm.functions.Function0;

public final class GreenRewardsSettingsLambda implements Function0 {
    public final int variant;
    public final GreenRewardsSettingsFragment fragment;

    public GreenRewardsSettingsLambda(GreenRewardsSettingsFragment greenRewardsSettingsFragment, int variant) {
        this.variant = variant;
        this.fragment = greenRewardsSettingsFragment;
    }

    @Override
    public final Object invoke() {
        // Variant 0 calls dismissFragment, and every other value, not only 1, calls leaveProgram.
        switch (this.variant) {
            case 0:
                return GreenRewardsSettingsFragment$onCreateView$1$1$1.dismissFragment(this.fragment);
            default:
                return GreenRewardsSettingsFragment$onCreateView$1$1$1.leaveProgram(this.fragment);
        }
    }
}
