/*
 * Holds one challenge as read from JSON, with every field nullable and defaulting to null. It also
 * derives a parsed start date and whether the challenge has expired. isExpireChallenge builds on
 * getStartDate, so a missing or unparseable start date counts as expired.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@JsonClass(generateAdapter = true)
data class GreenRewardsChallengeResponse(
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "target") val target: Int? = null,
    @Json(name = "duration") val duration: Int? = null,
    @Json(name = "block_id") val blockId: String? = null,
    @Json(name = "reward_amount") val rewardAmount: Int? = null,
    @Json(name = "active") val active: Boolean? = null,
    @Json(name = "start_date") val startDate: String? = null,
    @Json(name = "texts") val texts: GreenRewardsTextForChallenge? = null
) {
    /**
     * The deadline is midnight of the start day plus duration days, using 1 day when duration is
     * null. For example, with duration 3, the challenge expires at midnight three days after the
     * start day. Reports expired unless that moment is still in the future.
     */
    fun isExpireChallenge() = !(getStartDate()?.withTimeAtStartOfDay()?.plusDays(duration ?: 1)?.isAfterNow ?: false)

    fun getStartDate(): DateTime? {
        // Blank or null strings skip parsing. Any parse exception below also yields null instead
        // of propagating.
        return if (startDate.isNullOrBlank())
            null
        else try {
            val formatter = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ").withLocale(Locale.US)
            return formatter.parseDateTime(startDate)
        } catch (e: Exception) {
            null
        }
    }
}
