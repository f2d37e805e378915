/*
 * Converts date-time strings between an offset-stamped server form, a form with no zone
 * ("YYYY-MM-dd HH:mm:ss") and several English display forms, all using Joda-Time. Each public
 * converter uses one private formatter to parse and another to print. Every converter forces
 * Locale.US, so month names and AM/PM stay English. Most string converters catch any exception and
 * return the input unchanged (the millisecond one returns 0). Those without a try block, including
 * both that return DateTime, let a parse failure propagate.
 */
package com.seldetra.core.android.common.extenstion

import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Parses the offset-stamped server form; Joda converts the instant into the default zone. A
 * malformed string throws IllegalArgumentException to the caller.
 */
fun String.formatToServerDateTimeDefaults(): DateTime? {
    return getTurnToServerFormatter()?.parseDateTime(this)
}

/**
 * This uses the same parse as above, then prints the full month, a two-digit day and the year in
 * the default zone; with no try block, bad input throws.
 */
fun String.formatTurnToServerFormatToViewTimeDefaults(): String? {
    val serverDate = getTurnToServerFormatter()?.parseDateTime(this)
    return getTurnToViewDateTimeFormatter()?.withLocale(Locale.US)?.print(serverDate)
}

fun String.newReleaseInputToRaffleNewOutput(): String? {
    return try {
        // The input has no offset, so it is read as wall time in the default zone and printed in
        // that same zone, which means the calendar day never shifts.
        val releaseDate = getNewReleaseInputFormatter()?.withLocale(Locale.US)?.parseDateTime(this)
        getRaflleNewOutPutFormat()?.withLocale(Locale.US)?.print(releaseDate)
    } catch (e: Exception) {
        this
    }

}

fun String.convertFromNewReleaseInputToETAOutput() : String{
    return try {
        val releaseDate = getNewReleaseInputFormatter()?.withLocale(Locale.US)?.parseDateTime(this)
        // The output is the weekday, the full month name and a two-digit day, with no year.
        return getETAOutputFormatter()?.withLocale(Locale.US)?.print(releaseDate) ?: this
    } catch (e: Exception) {
        this
    }
}

fun String.convertNewReleaseTimeToOutput(): String {
    try {
        // withZoneUTC makes the parsed DateTime carry UTC, and the output formatter, which has no
        // zone, prints in that zone, so the day shown is the UTC day.
        val serverDate = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ")
            ?.withLocale(Locale.US)?.withZoneUTC()?.parseDateTime(this)
        return getNewReleaseDateOutput()
            ?.withLocale(Locale.US)?.print(serverDate) ?: this
    } catch (e: Exception) {
        return this
    }
}

fun String.convertTimeToConsignmentOutput() : String{
    try {
        // Here input with no zone is taken as UTC and printed in the default zone. On a UTC+2
        // device, 14:05 prints as 04:05 PM, and the date can move to an adjacent day.
        val serverDate = getNewReleaseInputFormatter()?.withLocale(Locale.US)?.withZoneUTC()?.parseDateTime(this)
        return getConsignmentOutputFormatter()?.withLocale(Locale.US)?.withZone(
            DateTimeZone.getDefault())?.print(serverDate) ?: this
    } catch (e: Exception) {
        return this
    }
}

fun convertToDayAndMonthText(millis : Long) : String{
    val date = DateTime(millis)
    // Millis are shown in the default zone, using the pattern that convertRaffleTimeToMs parses
    // back.
    return getRaflleNewOutPutFormat()?.withLocale(Locale.US)?.print(date) ?: ""
}

fun convertToHourAMText(millis : Long) : String{
    val date = DateTime(millis)
    return getReleaseTimeOutPutFormatter()?.withLocale(Locale.US)?.print(date) ?: ""
}

fun String.convertRaffleTimeToMs() : Long {
    return try {
        // This reads the MMMM dd, YYYY form; with no time fields, the result is midnight in the
        // default zone.
        val formatter = getRaflleNewOutPutFormat()?.withLocale(Locale.US)
        formatter?.parseDateTime(this)?.millis ?: 0
    } catch (e: Exception) {
        0
    }
}

fun String.convertUpdateAtToTimeForTracking(): String {
    try {
        // Tracking stamps are parsed into UTC and printed without a zone change, so the clock time
        // shown is UTC.
        val shipmentDate = getTrackingTimeStampFormat()?.withLocale(Locale.US)?.withZoneUTC()
            ?.parseDateTime(this)
        return getTimeForTrackingFormatter()?.withLocale(Locale.US)?.print(shipmentDate) ?: this
    } catch (e: Exception) {
        return this
    }
}

fun String.convertTrackingDateTimeToFullMonth(): String {
    return try {
        val shipmentDate = getTrackingTimeStampFormat()?.withLocale(Locale.US)?.withZoneUTC()
            ?.parseDateTime(this)
        return getTurnToViewDateTimeFormatter()?.withLocale(Locale.US)?.print(shipmentDate) ?: this
    } catch (e: Exception) {
        this
    }
}

fun String.convertTrackingDateTimeToShort(): String {
    return try {
        val shipmentDate = getTrackingTimeStampFormat()?.withLocale(Locale.US)?.withZoneUTC()
            ?.parseDateTime(this)
        // Keeps only the UTC clock time, so 14:05 prints as 2:05 PM.
        return getStoreLocatorClockAMPMTimeFormatter().withLocale(Locale.US)?.print(shipmentDate) ?: this
    } catch (e: Exception) {
        this
    }
}

fun String.convertNewReleaseTimeForGroup(): String {
    try {
        val serverDate = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ")
            ?.withLocale(Locale.US)?.withZoneUTC()?.parseDateTime(this)
        return getTurnToViewDateTimeFormatter()
            ?.withLocale(Locale.US)?.print(serverDate) ?: this
    } catch (e: Exception) {
        return this
    }
}

fun String.salesTokenExpirationTimeToDateTime(): DateTime {
    // The offset in the string fixes the instant; this zone only sets how the returned DateTime is
    // expressed. Unlike most converters, this one lets a parse error propagate.
    val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").withLocale(Locale.US)
        .withZone(DateTimeZone.forID("America/Los_Angeles"))
    return formatter.parseDateTime(this)
}

fun String.releaseTimeInputToReleaseTimeOutput(): String {
    return try {
        // Parses in the default zone and prints a zero-padded 12-hour time such as 02:05 PM.
        val serverDate = getReleaseTimeInputFormatter()?.withLocale(Locale.US)?.parseDateTime(
            this
        )
        return getReleaseTimeOutPutFormatter()?.withLocale(Locale.US)?.print(serverDate) ?: this
    } catch (e: Exception) {
        this
    }
}

private fun getReleaseTimeOutPutFormatter(): DateTimeFormatter? {
    return DateTimeFormat.forPattern("hh:mm a")
}

private fun getTurnToServerFormatter(): DateTimeFormatter? {
    return DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ")
}

private fun getTurnToViewDateTimeFormatter(): DateTimeFormatter? {
    return DateTimeFormat.forPattern("MMMM dd, yyyy")
}

fun getReleaseTimeInputFormatter(): DateTimeFormatter? {
    return DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ")
}

private fun getTrackingTimeStampFormat() =
    DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ")

private fun getTimeForTrackingFormatter() =
    DateTimeFormat.forPattern("MMMM dd, yyyy h:mm a")

private fun getStoreLocatorClockAMPMTimeFormatter() =
    DateTimeFormat.forPattern("h:mm a")

private fun getNewReleaseInputFormatter(): DateTimeFormatter? {
    return DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss")
}

private fun getETAOutputFormatter(): DateTimeFormatter? {
    return DateTimeFormat.forPattern("EEEE, MMMM dd")
}

private fun getConsignmentOutputFormatter(): DateTimeFormatter? {
    return DateTimeFormat.forPattern("MMMM dd, YYYY hh:mm a")
}

private fun getNewReleaseDateOutput(): DateTimeFormatter? {
    return DateTimeFormat.forPattern("MMMM d")
}

private fun getRaflleNewOutPutFormat(): DateTimeFormatter? {
    return DateTimeFormat.forPattern("MMMM dd, YYYY")
}
