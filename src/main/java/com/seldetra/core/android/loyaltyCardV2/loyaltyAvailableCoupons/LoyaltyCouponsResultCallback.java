/*
 * Adapts a LoyaltyAvailableCouponsFragment to a one-argument Kotlin function. caseIndex picks one
 * of four fragment handlers and fixes what type the argument must be.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import com.seldetra.core.android.profile.model.CouponResponse;

import results.ResultEvent;

import kotlin.jvm.functions.Function1;

public final class LoyaltyCouponsResultCallback implements Function1 {
    public final int caseIndex;

    public final LoyaltyAvailableCouponsFragment fragment;

    public LoyaltyCouponsResultCallback(LoyaltyAvailableCouponsFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object argument) {
        // Index 0 and the default branch take a CouponResponse, index 1 takes a String and index 2
        // takes a ResultEvent. Any index above 2 or below 0 reaches the default branch. A wrong
        // argument type throws ClassCastException.
        switch (caseIndex) {
            case 0: {
                return LoyaltyAvailableCouponsFragment$onCreateView$1$1$1.onViewCreated$lambda$4$lambda$0(this.fragment, (CouponResponse) argument);
            }

            case 1: {
                return LoyaltyAvailableCouponsFragment.onViewCreated$lambda$4$lambda$1(this.fragment, (String) argument);
            }

            case 2: {
                return LoyaltyAvailableCouponsFragment.onViewCreated$lambda$4$lambda$2(this.fragment, (ResultEvent) argument);
            }

            default: {
                return LoyaltyAvailableCouponsFragment.onViewCreated$lambda$6$lambda$5(this.fragment, (CouponResponse) argument);
            }
        }
    }
}
