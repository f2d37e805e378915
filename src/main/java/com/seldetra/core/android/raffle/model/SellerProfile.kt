package com.seldetra.core.android.raffle.model

/**
 * Row of the seller_profile table; email is the key.
 */
data class SellerProfile(
    val email: String = "",
    val userName: String? = null,
    val avatarUrl: String? = null
)
