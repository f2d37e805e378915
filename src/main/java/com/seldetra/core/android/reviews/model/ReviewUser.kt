/*
 * Holds a reviewer's names and email, with the nickname optional.
 */
package com.seldetra.core.android.reviews.model

data class ReviewUser(
    val firstName: String,
    val lastName: String,
    val email: String,
    val nickname: String?
)
