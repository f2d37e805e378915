package com.seldetra.core.android.raffle.model

/**
 * The seller profile saved for a customer, a row of seller_profile keyed by email.
 */
data class SellerProfile(
    val email: String = "",
    val userName: String? = null,
    val avatarUrl: String? = null
)
