/*
 * Holds a user's step count for one date with a sync flag, and parses that date text into a Joda
 * DateTime.
 */
package com.seldetra.core.android.raffle.model

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

data class GreenRewardsSteps constructor(
    val id: Int = 0,
    val date: String?,
    val steps: Int? = null,
    val userId: String?,
    val isSynced: Boolean? = false
) {

    fun getJodaDateTime(): DateTime? {
        val formatter = DateTimeFormat.forPattern("YYYY-MM-dd")
        return try {
            // Any exception while parsing, such as from malformed text, gives null instead.
            DateTime.parse(date, formatter)
        } catch (e: Exception) {
            null
        }
    }
}
