package com.seldetra.core.android.profile.loyaltyCard

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects paged history coupons from the view model and submits them to the history coupons adapter.
 */
internal class HistoryCouponsCollector(private val fragment: ProfileLoyaltyCardLegacyFragment) {

    suspend fun collect() {
        // collectLatest cancels an unfinished submitData when newer data arrives; a null adapter
        // drops it.
        fragment.profileLoyaltyLegacyViewModel.fetchHistoryCoupons().collectLatest {
            fragment.couponsAdapterHistory?.submitData(it)
        }
    }
}
