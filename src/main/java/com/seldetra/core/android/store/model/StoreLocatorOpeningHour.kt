/*
 * Turns the per-day status, open and close fields into an open-now flag and display text. day
 * picks one weekday's three fields, now gives the current time in the store zone, and hoursText
 * formats one day. isOpen, todayHoursText and availableHoursText are worked out again on every
 * read and are kept out of the parcel.
 */
package com.seldetra.core.android.store.model

import android.os.Parcelable
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Weekly hours of a store: a day with status 1 is open from its open time to its close time
 * ("HH:mm"), read in the store's time zone (the device zone when it has none).
 */
@Parcelize
data class StoreLocatorOpeningHour(
    val timeZone: String? = null,
    val mondayStatus: Int? = null,
    val tuesdayStatus: Int? = null,
    val wednesdayStatus: Int? = null,
    val thursdayStatus: Int? = null,
    val fridayStatus: Int? = null,
    val saturdayStatus: Int? = null,
    val sundayStatus: Int? = null,
    val mondayOpen: String? = null,
    val tuesdayOpen: String? = null,
    val wednesdayOpen: String? = null,
    val thursdayOpen: String? = null,
    val fridayOpen: String? = null,
    val saturdayOpen: String? = null,
    val sundayOpen: String? = null,
    val mondayClose: String? = null,
    val tuesdayClose: String? = null,
    val wednesdayClose: String? = null,
    val thursdayClose: String? = null,
    val fridayClose: String? = null,
    val saturdayClose: String? = null,
    val sundayClose: String? = null
) : Parcelable {

    /**
     * The when covers all seven DayOfWeek values, so it needs no else branch.
     */
    private fun day(day: DayOfWeek): Triple<Int?, String?, String?> = when (day) {
        DayOfWeek.MONDAY -> Triple(mondayStatus, mondayOpen, mondayClose)
        DayOfWeek.TUESDAY -> Triple(tuesdayStatus, tuesdayOpen, tuesdayClose)
        DayOfWeek.WEDNESDAY -> Triple(wednesdayStatus, wednesdayOpen, wednesdayClose)
        DayOfWeek.THURSDAY -> Triple(thursdayStatus, thursdayOpen, thursdayClose)
        DayOfWeek.FRIDAY -> Triple(fridayStatus, fridayOpen, fridayClose)
        DayOfWeek.SATURDAY -> Triple(saturdayStatus, saturdayOpen, saturdayClose)
        DayOfWeek.SUNDAY -> Triple(sundayStatus, sundayOpen, sundayClose)
    }

    private fun now(): ZonedDateTime {
        // ZoneId.of throws on an unknown id such as "Mars/Base", and runCatching turns that into
        // null, so the device zone is used.
        val zone = timeZone?.let { runCatching { ZoneId.of(it) }.getOrNull() } ?: ZoneId.systemDefault()
        return ZonedDateTime.now(zone)
    }

    private fun hoursText(day: DayOfWeek): String {
        val (status, open, close) = day(day)
        // Any status other than 1, null included, or an empty time gives "Closed". The times are
        // shown as stored, so status 1 with "09:00" and "17:30" gives "09:00 - 17:30".
        return if (status == 1 && !open.isNullOrEmpty() && !close.isNullOrEmpty()) "$open - $close" else "Closed"
    }

    @IgnoredOnParcel
    val isOpen: Boolean
        get() {
            val now = now()
            val (status, open, close) = day(now.dayOfWeek)
            if (status != 1 || open.isNullOrEmpty() || close.isNullOrEmpty()) return false
            return runCatching {
                val time = now.toLocalTime()
                // Open is inclusive and close exclusive: with 09:00 to 17:30, 09:00 is open and
                // 17:30 is closed. A time LocalTime.parse rejects, such as "9am", makes this
                // false.
                !time.isBefore(LocalTime.parse(open)) && time.isBefore(LocalTime.parse(close))
            }.getOrDefault(false)
        }

    @IgnoredOnParcel
    val todayHoursText: String
        get() = hoursText(now().dayOfWeek)

    @IgnoredOnParcel
    val availableHoursText: String
        get() = DayOfWeek.values().joinToString("\n") {
            // Lines run Monday to Sunday, one per day, such as "Monday: 09:00 - 17:30", with
            // English day names in any locale.
            it.getDisplayName(TextStyle.FULL, Locale.ENGLISH) + ": " + hoursText(it)
        }
}
