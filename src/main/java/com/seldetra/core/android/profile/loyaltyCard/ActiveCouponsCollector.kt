package com.seldetra.core.android.profile.loyaltyCard

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects paged active coupons from the view model and submits them to the active coupons adapter.
 */
internal class ActiveCouponsCollector(private val fragment: ProfileLoyaltyCardLegacyFragment) {

    suspend fun collect() {
        // collectLatest cancels an unfinished submitData when newer data arrives; a null adapter
        // drops it.
        fragment.profileLoyaltyLegacyViewModel.fetchActiveCoupons().collectLatest {
            fragment.couponsAdapterActive?.submitData(it)
        }
    }
}
