/*
 * Collects the history adapter's load-state flow and shows or hides the coupons progress indicator
 * on each emission; without an adapter nothing is collected.
 */
package com.seldetra.core.android.profile.loyaltyCard

import android.view.View

import kotlinx.coroutines.flow.collectLatest

import u5.u0_2

// Shows the coupons progress indicator while the history adapter is loading.
internal suspend fun ProfileLoyaltyCardLegacyFragment.collectLoadStates() {
        val myAdapter = couponsAdapterHistory
        val loadStateFlow = myAdapter?.loadStateFlow
        // collectLatest suspends the caller until this flow completes.
        loadStateFlow?.collectLatest {
            if (it.a == u0_2.b) {
                binding.piWaitCoupons.visibility = View.VISIBLE
            } else {
                binding.piWaitCoupons.visibility = View.GONE
            }
        }

    }
