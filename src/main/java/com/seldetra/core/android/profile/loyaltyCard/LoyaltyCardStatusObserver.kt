package com.seldetra.core.android.profile.loyaltyCard

import com.seldetra.core.android.profile.model.LoyaltyCardStatus

/**
 * Observes the loyalty card status LiveData and triggers UI updates for status change.
 */
internal class LoyaltyCardStatusObserver(private val fragment: ProfileLoyaltyCardLegacyFragment) :
    (LoyaltyCardStatus) -> Unit {

    /**
     * Status is non-null here, so every emission is passed straight to the fragment.
     */
    override fun invoke(loyaltyCardStatus: LoyaltyCardStatus) {
        fragment.applyLoyaltyCardStatus(loyaltyCardStatus)
    }
}
