/*
 * Runs one of three no-argument actions chosen by caseIndex. source holds the fragment for indices
 * 0 and 1, and a Function0 for every other index.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import kotlin.jvm.functions.Function0;

public final class LoyaltyCouponsFragmentSupplier implements Function0 {
    public final int caseIndex;

    public final Object source;

    public LoyaltyCouponsFragmentSupplier(Object source, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Each branch casts source to the type its target needs, so a mismatch between index and
        // source gives a ClassCastException when invoke runs.
        switch (caseIndex) {
            case 0: {
                return LoyaltyAvailableCouponsFragment$onCreateView$1$1$1.onViewCreated$lambda$4$lambda$3((LoyaltyAvailableCouponsFragment) this.source);
            }

            case 1: {
                return LoyaltyAvailableCouponsFragment$onCreateView$1$1$1.onViewCreated$lambda$6$lambda$5((LoyaltyAvailableCouponsFragment) this.source);
            }

            default: {
                return LoyaltyAvailableCouponsPageKt.invokeCallback((Function0) this.source);
            }
        }
    }
}
