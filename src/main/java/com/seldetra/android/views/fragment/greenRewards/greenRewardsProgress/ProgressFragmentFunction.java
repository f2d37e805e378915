/*
 * Adapts four fragment callbacks to one single-argument Kotlin function, chosen by an id fixed at
 * construction and given the fragment plus the cast argument.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress;

import com.seldetra.core.android.raffle.model.GreenRewards;

import kotlin.jvm.functions.Function1;

public final class ProgressFragmentFunction implements Function1 {
    public final int lambdaId;
    public final GreenRewardsProgressFragment fragment;

    public ProgressFragmentFunction(GreenRewardsProgressFragment greenRewardsProgressFragment, int i) {
        this.lambdaId = i;
        this.fragment = greenRewardsProgressFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return GreenRewardsProgressFragment.showErrorMessage(this.fragment, (String) obj);
            case 1:
                // Boolean arguments are unboxed, so a null value here throws NullPointerException
                // instead of reaching the handler.
                return GreenRewardsProgressFragment.onErrorCallbackResult(this.fragment, ((Boolean) obj).booleanValue());
            case 2:
                return GreenRewardsProgressFragment.onGreenRewardsClick(this.fragment, (GreenRewards) obj);
            // Any id above 2, such as 3, toggles the sheet content.
            default:
                return GreenRewardsProgressFragment.onSheetContentToggle(this.fragment, ((Boolean) obj).booleanValue());
        }
    }
}
