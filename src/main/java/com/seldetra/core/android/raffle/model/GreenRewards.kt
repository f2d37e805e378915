/*
 * Enrollment record for a user, with a sync flag defaulting to false.
 */
package com.seldetra.core.android.raffle.model

data class GreenRewards(
    val id: Int = 0,
    val userId: String? ,
    val enrollDate: String? ,
    val isSynced : Boolean? = false
)
