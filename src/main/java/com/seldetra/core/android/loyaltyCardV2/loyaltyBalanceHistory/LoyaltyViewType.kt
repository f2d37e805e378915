package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory

/** Which history the balance history screen lists. */
enum class LoyaltyViewType {
    ALL,
    GREEN_REWARDS,
    SUNBIT
}
