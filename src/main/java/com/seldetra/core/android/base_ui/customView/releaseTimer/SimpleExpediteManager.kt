/*
 * Works out what shipping-timing text to show for expedited shipping, using the current date in a
 * configurable time zone, a weekly schedule of working days and a list of holiday dates.
 * getFinalTimeText is the entry point: with expedite shipping on, it returns an empty string when
 * today is a working non-holiday day, otherwise text naming the next working day, and with it off
 * or unset it returns commonText. The next-day search starts tomorrow and scans fourteen days,
 * returning tomorrowText for tomorrow, onDayText with "<day>" replaced by the weekday name for a
 * later day, or commonText if none qualifies. Holiday entries are parsed with ExpeditedTimerView's
 * formatter, and entries that fail to parse are skipped.
 */
package com.seldetra.core.android.base_ui.customView.releaseTimer

import com.seldetra.core.android.networks.magento.model.expedited.ExpeditedScheduleDTO

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class SimpleExpediteManager(
    val releaseTime: String?,
    val tomorrowText: String?,
    val commonText: String?,
    val onDayText: String?,
    val expeditedScheduleDTO: ExpeditedScheduleDTO?,
    val useExpediteShipping: Boolean?,
    val timeZoneText: String? = "America/Los_Angeles"
) {
    private fun getFinalTomorrowText(): String {
        return getTomorrowTextBySchedule() ?: ""
    }

    private fun setNotExpediteMode(): String {
        return commonText ?: ""
    }

    fun checkDateBySchedule(releaseTime: String?, timeZone: String?): Boolean {
        // Without a schedule every day counts as a working day, so getFinalTimeText shows no
        // next-day text.
        val localExpeditedScheduleDTO = expeditedScheduleDTO ?: return true
        val now = DateTime.now(DateTimeZone.forID(timeZone ?: "America/Los_Angeles"))
        var isHoliday = false
        val holidays = localExpeditedScheduleDTO.holidays
        if (holidays != null) {
            for (holidayDTO in holidays) {
                try {
                    val holidayDate = ExpeditedTimerView.scheduleDateFormatter
                        .withLocale(Locale.US)
                        .parseDateTime(holidayDTO.date)
                    // Holidays match on year, month and day in the chosen zone only; any time part
                    // of the parsed date is ignored.
                    if (holidayDate.getYear() == now.getYear() && holidayDate.getMonthOfYear() == now.getMonthOfYear() && holidayDate.getDayOfMonth() == now.getDayOfMonth()) {
                        isHoliday = true
                    }
                } catch (ignored: Exception) {
                }
            }
        }
        if (isHoliday) {
            return false
        }
        // Full English weekday name in lowercase, such as "monday", so it compares
        // case-insensitively with each entry's dayName.
        val currentDate = DateTimeFormat.forPattern("EEEE").withLocale(Locale.US).print(now).lowercase(
            Locale.US)

        var isToday = false
        val schedules = localExpeditedScheduleDTO.schedule
        if(schedules != null) {
            for (item in schedules) {
                val day = item.dayName?.lowercase(Locale.US)
                // If a weekday appears in several entries, any one marked as a workDay makes today
                // count.
                if (currentDate == day && item.workDay == true) {
                    isToday = true
                }
            }
        }

        return isToday
    }


    fun getFinalTimeText(): String {
        return if (useExpediteShipping == true) { // если включена опция "Use Expedite Shipping"
            if (checkDateBySchedule(
                    releaseTime,
                    timeZoneText
                )
            ) "" else (getFinalTomorrowText() ?: "")
        } else {
            setNotExpediteMode() ?: ""
        }
    }
    /**
     * Always reports true, whatever the schedule says.
     */
    fun hasToday(): Boolean {
        return true
    }

    fun getTomorrowTextBySchedule(): String? {
        val scheduleDTO = expeditedScheduleDTO ?: return tomorrowText

        var now: DateTime =
            DateTime.now(DateTimeZone.forID(timeZoneText ?: "America/Los_Angeles")).plusDays(1)
        // Look ahead up to two weeks for the next working day that is not a holiday
        for (i in 0..13) {

            var isThisDayHoliday = false
            val holidays = scheduleDTO.holidays
            if (holidays != null) {
                for (holidayDTO in holidays) {
                    try {
                        val holidayDate = ExpeditedTimerView.scheduleDateFormatter
                            .withLocale(Locale.US)
                            .parseDateTime(holidayDTO.date)
                        if (holidayDate.getYear() == now.getYear() && holidayDate.getMonthOfYear() == now.getMonthOfYear() && holidayDate.getDayOfMonth() == now.getDayOfMonth()) {
                            isThisDayHoliday = true
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }

            if (!isThisDayHoliday) {
                val day =
                    DateTimeFormat.forPattern("EEEE").withLocale(Locale.US).print(now).lowercase(
                        Locale.US
                    )

                scheduleDTO.schedule?.forEach {
                    if (day == it.dayName?.lowercase(Locale.US) && it.workDay == true) {
                        // capitalize only upper-cases the first letter of the stored name, so
                        // "MONDAY" stays "MONDAY".
                        val dayName = it.dayName?.capitalize() ?: day.capitalize()
                        return if (i == 0) tomorrowText else onDayText?.replace("<day>", dayName)
                    }
                }
            }

            now = now.plusDays(1)
        }
        // Reached only when none of the fourteen days from tomorrow on is a working non-holiday
        // day.
        return commonText
    }
}
