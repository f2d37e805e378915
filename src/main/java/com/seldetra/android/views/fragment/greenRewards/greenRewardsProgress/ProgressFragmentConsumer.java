/*
 * Routes a result callback to one of two fragment permission handlers, chosen by an id fixed at
 * construction.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress;

import java.util.Set;

import result.ResultCallback;

public final class ProgressFragmentConsumer implements ResultCallback {
    public final int lambdaId;
    public final GreenRewardsProgressFragment fragment;

    public ProgressFragmentConsumer(GreenRewardsProgressFragment greenRewardsProgressFragment, int i) {
        this.lambdaId = i;
        this.fragment = greenRewardsProgressFragment;
    }

    @Override
    public final void accept(Object obj) {
        // Id 0 expects a Set; any other id expects a Boolean, and a value of the wrong type fails
        // the cast with ClassCastException.
        switch (this.lambdaId) {
            case 0:
                GreenRewardsProgressFragment.handlePermissionsResult(this.fragment, (Set) obj);
                return;
            default:
                GreenRewardsProgressFragment.handlePermissionResult(this.fragment, (Boolean) obj);
                return;
        }
    }
}
