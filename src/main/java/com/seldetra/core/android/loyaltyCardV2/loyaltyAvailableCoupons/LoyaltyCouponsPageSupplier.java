/*
 * Captures a flag, a callback and a payload. When invoked, it passes them to either a
 * coupon-detail helper or a product-action helper. The constructor overload decides which one: the
 * argument order alone, not an explicit index, sets caseIndex.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import com.seldetra.core.android.newReleases.main.NewReleasesMainV2PageKt;
import com.seldetra.core.android.product.model.BaseProduct;
import com.seldetra.core.android.profile.model.CouponResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoyaltyCouponsPageSupplier implements Function0 {
    public final int caseIndex;

    public final boolean flag;

    public final Object payload;

    public final Function1 callback;

    /**
     * Product overload: sets caseIndex to 1, which reaches the default branch below.
     */
    public LoyaltyCouponsPageSupplier(boolean flag, Function1 callback, BaseProduct product) {
        this.caseIndex = 1;
        this.flag = flag;
        this.callback = callback;
        this.payload = product;
    }

    /**
     * Coupon overload: the payload sits between flag and callback, and caseIndex becomes 0.
     */
    public LoyaltyCouponsPageSupplier(boolean flag, CouponResponse coupon, Function1 callback) {
        this.caseIndex = 0;
        this.flag = flag;
        this.payload = coupon;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                return LoyaltyAvailableCouponsPageKt.invokeOpenDetail(this.flag, (CouponResponse) this.payload, this.callback);
            }

            default: {
                return NewReleasesMainV2PageKt.invokeProductAction(this.flag, this.callback, (BaseProduct) this.payload);
            }
        }
    }
}
