/*
 * Each instance pairs a MainSeldetraActivity with a fixed case number. invoke casts its single
 * argument to the type the selected handler takes, calls that handler with the activity, and
 * returns the handler's result as the Function1 result. The argument must have the type its case
 * expects, or invoke throws ClassCastException.
 */
package com.seldetra.android.views.activity;

import com.seldetra.core.android.common.network.model.raffle.SalesTokenActivateStatus;
import com.seldetra.core.android.raffle.model.RafflePushData;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One Function1 class serves many callbacks. caseId chooses which static MainSeldetraActivity
 * handler gets the argument.
 */
public final class MainSeldetraActivityDispatcher implements Function1 {
    /**
     * 0 to 16 name specific handlers; any other value goes to fetchBraintreeToken in the default
     * branch.
     */
    public final int caseId;
    /**
     * Passed as the first argument to every handler.
     */
    public final MainSeldetraActivity activity;

    public MainSeldetraActivityDispatcher(MainSeldetraActivity mainSeldetraActivity, int i) {
        this.caseId = i;
        this.activity = mainSeldetraActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        // For example, caseId 2 with p0 = Integer 3 calls onCartCountChanged(activity, 3); the
        // same p0 with caseId 3 fails the cast to List.
        switch (this.caseId) {
            case 0:
                return MainSeldetraActivity.onSalesTokenActivateStatus(this.activity, (SalesTokenActivateStatus) p0);
            case 1:
                return MainSeldetraActivity.onSalesTokenReActivateStatus(this.activity, (SalesTokenActivateStatus) p0);
            case 2:
                // A null p0 passes any of these casts, so the handler receives null.
                return MainSeldetraActivity.onCartCountChanged(this.activity, (Integer) p0);
            case 3:
                return MainSeldetraActivity.onCategoriesLoaded(this.activity, (List) p0);
            case 4:
                return MainSeldetraActivity.onRaffleNotificationConfirmed(this.activity, (RafflePushData) p0);
            case 5:
                return MainSeldetraActivity.onRafflePushDismissed(this.activity, (RafflePushData) p0);
            case 6:
                return MainSeldetraActivity.onRafflePushConfirmed(this.activity, (RafflePushData) p0);
            case 7:
                return MainSeldetraActivity.handleRafflePushDataList(this.activity, (List) p0);
            case 8:
                return MainSeldetraActivity.onCartMergingRefresh(this.activity, (Boolean) p0);
            case 9:
                return MainSeldetraActivity.onOnlineProductsLoaded(this.activity, (List) p0);
            case 10:
                return MainSeldetraActivity.onOnlineProductsRemoved(this.activity, (Boolean) p0);
            case 11:
                return MainSeldetraActivity.onRafflePushSalesTokens(this.activity, (List) p0);
            case 12:
                return MainSeldetraActivity.onUnauthorized(this.activity, (String) p0);
            case 13:
                return MainSeldetraActivity.reloadOnlineProductsOnRequest(this.activity, (Boolean) p0);
            case 14:
                return MainSeldetraActivity.reloadOnlineProducts(this.activity, (Boolean) p0);
            case 15:
                return MainSeldetraActivity.onActiveOnlineRaffleList(this.activity, (List) p0);
            case 16:
                return MainSeldetraActivity.onBraintreeTokenReceived(this.activity, (String) p0);
            // Also reached by negative or out-of-range case numbers, with p0 cast to Boolean.
            default:
                return MainSeldetraActivity.fetchBraintreeToken(this.activity, (Boolean) p0);
        }
    }
}
