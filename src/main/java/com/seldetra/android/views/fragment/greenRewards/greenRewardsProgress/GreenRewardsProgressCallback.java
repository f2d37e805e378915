/*
 * Forwards the outcome of an asynchronous task to static handlers on
 * GreenRewardsProgressViewModel, passing the stored owner; a failure casts owner to the view model
 * and a success casts it to r_2.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress;

import O8.e_2;
import O8.f_2;

import Tc.r_2;

public final class GreenRewardsProgressCallback implements f_2, e_2 {
    public final Object owner;

    public GreenRewardsProgressCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception exception) {
        GreenRewardsProgressViewModel.onFitFailure((GreenRewardsProgressViewModel) this.owner, exception);
    }

    @Override
    public void onSuccess(Object result) {
        GreenRewardsProgressViewModel.invokeCallback((r_2) this.owner, result);
    }
}
