package com.seldetra.core.android.profile.model

/**
 * Loyalty card state, listed from CHECKING through to ACTIVATED.
 */
enum class LoyaltyCardStatus {
    CHECKING,
    NOT_ACTIVATED,
    IN_ACTIVATING,
    ACTIVATED
}
