/*
 * One adapter that serves three callback roles, each method casting the stored object to the type
 * its role needs: menu clicks go to the fragment, failures to the view model, and successes to a
 * challenge lambda.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewards;

import android.view.MenuItem;

import androidx.appcompat.widget.g1_2;

// The wrapped object is a fragment, view model or challenge lambda, depending on the role used.
public final class GreenRewardsCallback implements g1_2, O8.f_2, O8.e_2 {
    /**
     * Only the cast in the method that is actually called must match, and a wrong type throws
     * ClassCastException.
     */
    public final Object fragment;

    public GreenRewardsCallback(Object obj) {
        fragment = obj;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return GreenRewardsFragment.onToolbarItemSelected((GreenRewardsFragment) fragment, menuItem);
    }

    @Override
    public void onFailure(Exception exc) {
        GreenRewardsViewModel.onResume((GreenRewardsViewModel) fragment, exc);
    }

    @Override
    public void onSuccess(Object obj) {
        GreenRewardsViewModel.onTaskSuccess((GreenRewardsChallengeLambda) fragment, obj);
    }
}
