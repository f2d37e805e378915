package com.seldetra.core.android.profile.loyaltyCard

import com.seldetra.core.android.profile.model.CouponResponse

/**
 * Observes the coupon response LiveData and refreshes the page on receipt.
 */
internal class CouponResponseObserver(private val fragment: ProfileLoyaltyCardLegacyFragment) :
    (CouponResponse?) -> Unit {

    override fun invoke(couponResponse: CouponResponse?) {
        // The response content is ignored; every emission, including null, triggers a full
        // refresh.
        fragment.refreshPage()
    }
}
