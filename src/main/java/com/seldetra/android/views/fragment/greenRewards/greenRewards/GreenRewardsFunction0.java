/*
 * Zero-argument callback that runs one of two actions on GreenRewardsFragment$onCreateView$1$1$1
 * for a captured fragment. Kind 0 runs the primary action and any other kind the secondary one,
 * and the result of that call is returned.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewards;

public final class GreenRewardsFunction0 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final GreenRewardsFragment fragment;

    public GreenRewardsFunction0(
            GreenRewardsFragment greenRewardsFragment,
            int i
    ) {
        kind = i;
        fragment = greenRewardsFragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return GreenRewardsFragment$onCreateView$1$1$1.onPrimaryAction(fragment);
            default:
                return GreenRewardsFragment$onCreateView$1$1$1.onSecondaryAction(fragment);
        }
    }
}
