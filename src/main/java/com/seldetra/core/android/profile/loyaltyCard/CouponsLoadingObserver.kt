package com.seldetra.core.android.profile.loyaltyCard

import android.view.View

/**
 * Observes coupon loading state changes to show or hide the loading progress indicator.
 */
internal class CouponsLoadingObserver(private val fragment: ProfileLoyaltyCardLegacyFragment) :
    (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        // The same indicator is also driven by LoadStateCollector; whichever updates last wins.
        if (isLoading) {
            fragment.binding.piWaitCoupons.visibility = View.VISIBLE
        } else {
            fragment.binding.piWaitCoupons.visibility = View.GONE
        }
    }
}
