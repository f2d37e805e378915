package com.seldetra.core.android.profile.loyaltyCard

import android.view.View

import androidx.paging.LoadState

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects paging load state changes to show or hide the coupons loading indicator.
 */
internal class LoadStateCollector(private val fragment: ProfileLoyaltyCardLegacyFragment) {

    suspend fun collect() {
        // With no active adapter this returns at once and nothing is collected.
        fragment.couponsAdapterActive?.loadStateFlow?.collectLatest { loadStates ->
            if (loadStates.refresh == LoadState.Loading) {
                // Only refresh counts; append or prepend loading leaves the indicator hidden.
                fragment.binding.piWaitCoupons.visibility = View.VISIBLE
            } else {
                fragment.binding.piWaitCoupons.visibility = View.GONE
            }
        }
    }
}
