/*
 * One day's step count whose date string is parsed on demand with Joda-Time for display and
 * grouping. Each helper parses the date afresh and falls back on failure: text helpers return the
 * raw string, comparisons return false, and getJodaDateTime returns null.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@JsonClass(generateAdapter = true)
data class GreenRewardsSetStepItem(
    @Json(name = "date") val date: String,
    @Json(name = "steps") val steps: Int,
) {

    fun getJodaDateTime(): DateTime? {
        // In Joda patterns YYYY is year of era, which matches yyyy for positive years; the result
        // is midnight in the default time zone.
        val dateTimeFormatter = DateTimeFormat.forPattern("YYYY-MM-dd")
        return try {
            DateTime.parse(date, dateTimeFormatter)
        } catch (e: Exception) {
            null
        }
    }

    fun getDayText(): String {
        val dateTimeFormatter = DateTimeFormat.forPattern("YYYY-MM-dd")
        // Prints the two-digit day of month, so the fifth prints as 05.
        val dateFormatter = DateTimeFormat.forPattern("dd")
        return try {
            val dateTime = DateTime.parse(date, dateTimeFormatter)
            dateFormatter.print(dateTime)
        } catch (e: Exception) {
            date
        }
    }

    fun isSameDayOfMonth(dateTimeOther: DateTime): Boolean {
        val dateTimeFormatter = DateTimeFormat.forPattern("YYYY-MM-dd")
        return try {
            val dateTime = DateTime.parse(date, dateTimeFormatter)
            // Year, month and day must all match, so the same day number in another month gives
            // false.
            dateTime.year() == dateTimeOther.year() && dateTime.monthOfYear() == dateTimeOther.monthOfYear() && dateTime.dayOfMonth() == dateTimeOther.dayOfMonth()
        } catch (e: Exception) {
            false
        }
    }

    fun getYearhMonthText(): String {
        val dateTimeFormatter = DateTimeFormat.forPattern("YYYY-MM-dd")
        return try {
            val dateTime = DateTime.parse(date, dateTimeFormatter)
            val year = dateTime.year
            val month = dateTime.monthOfYear
            "" + year + month
        } catch (e: Exception) {
            date
        }
    }

    fun isSameMonthOfYear(dateTimeOther: DateTime): Boolean {
        val dateTimeFormatter = DateTimeFormat.forPattern("YYYY-MM-dd")
        return try {
            val dateTime = DateTime.parse(date, dateTimeFormatter)
            dateTime.year() == dateTimeOther.year() && dateTime.monthOfYear() == dateTimeOther.monthOfYear()
        } catch (e: Exception) {
            false
        }
    }

    fun isSameWeekOfMonth(dateTimeOther: DateTime): Boolean {
        val dateTimeFormatter = DateTimeFormat.forPattern("YYYY-MM-dd")
        return try {
            val dateTime = DateTime.parse(date, dateTimeFormatter)
            // weekyear and weekOfWeekyear use ISO weeks starting Monday, so days near a year
            // boundary can share a week with the neighbouring year.
            dateTime.weekyear() == dateTimeOther.weekyear() && dateTime.weekOfWeekyear() == dateTimeOther.weekOfWeekyear()
        } catch (e: Exception) {
            false
        }
    }
}
