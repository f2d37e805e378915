/*
 * Adapts a LoyaltyAvailableCouponsFragment to a two-argument Kotlin function that takes a request
 * key and a result Bundle. It routes both to one of two fragment handlers, picked by caseIndex.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class LoyaltyCouponsBundleAction implements Function2 {
    public final int caseIndex;

    public final LoyaltyAvailableCouponsFragment fragment;

    public LoyaltyCouponsBundleAction(LoyaltyAvailableCouponsFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        int index = caseIndex;
        // The casts happen before dispatch, so a non-String key or a non-Bundle value throws
        // ClassCastException whatever the index is.
        String requestKey = (String) key;
        Bundle result = (Bundle) value;
        switch (index) {
            case 0: {
                return LoyaltyAvailableCouponsFragment.onCreateView$lambda$3$lambda$2(this.fragment, requestKey, result);
            }

            default: {
                return LoyaltyAvailableCouponsFragment.onCreateView$lambda$3$lambda$1(this.fragment, requestKey, result);
            }
        }
    }
}
