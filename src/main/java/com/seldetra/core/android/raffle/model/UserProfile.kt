/*
 * Holds a user's email, names, identifiers and loyalty card flag; only email is non-nullable.
 */
package com.seldetra.core.android.raffle.model

data class UserProfile(
    val email: String = "",
    val id: String? = null,
    val lastName: String? = null,
    val firstName: String? = null,
    val uid: String? = null,
    val loyaltyCardActive: Boolean? = false
)
