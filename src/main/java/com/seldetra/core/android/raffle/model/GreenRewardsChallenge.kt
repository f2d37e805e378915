package com.seldetra.core.android.raffle.model

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

data class GreenRewardsChallenge constructor(
    val id: Int = 0,
    val userId: String?,
    val title: String?,
    val description: String?,
    val code: String?,
    val type: String?,
    val target: Int?,
    val duration: Int?,
    val rewardAmount: Int?,
    val textTitle: String?,
    val textGoal: String?,
    val textRewards: String?,
    val textSuccess: String?,
    val textMsg0: String?,
    val textMsg50: String?,
    val textMsg100: String?,
    val textMsg150: String?,
    val startDate: String?,
    val finishDate: String?
) {

    fun getFinishDateTime(): DateTime? = parseDay(finishDate)

    fun getStartDateTime(): DateTime? = parseDay(startDate)

    /**
     * Parsed with the US locale and moved to midnight in the default time zone, so comparisons
     * depend only on the calendar day. A missing or unreadable date gives null.
     */
    private fun parseDay(date: String?): DateTime? {
        val formatter = DateTimeFormat.forPattern("YYYY-MM-dd")
        return try {
            formatter?.withLocale(Locale.US)
                ?.parseDateTime(date ?: "")
                ?.withTimeAtStartOfDay()
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    // A challenge without a finish date counts as expired
    fun isExpireChallenge() : Boolean {
        // Midnight of the finish day is compared with now, so a challenge already counts as
        // expired during its finish day.
        return getFinishDateTime()?.isAfterNow?.not() ?: true
    }
}
