/*
 * Holds the shared state and scheduling rules for expedited-shipping timer views, while subclasses
 * only render. setExpeditedTime stores the texts, vendor, schedule and time zone, then picks a
 * live countdown, the next-working-day text or the common text. It calls the matching abstract
 * mode method and finally setupShipIcon. Dates are judged in the stored zone, defaulting to
 * America/Los_Angeles, against the schedule's holiday dates and weekday working flags. Subclasses
 * create and start the shared countDownTimer, and stop cancels it.
 */
package com.seldetra.core.android.base_ui.customView.releaseTimer

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.seldetra.core.android.networks.magento.model.expedited.ExpeditedScheduleDTO

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

abstract class ExpeditedTimerView : RelativeLayout {
    /**
     * The texts are templates: todayText holds a "<time>" placeholder and onDayText a "<day>"
     * placeholder, filled by the subclasses and getTomorrowTextBySchedule.
     */
    var releaseTime: String? = null
    var todayText: String? = null
    var tomorrowText: String? = null
    var commonText: String? = null
    var vendorName: String? = null
    var onDayText: String? = null
    var useExpediteShipping:Boolean? = null
    var expeditedScheduleDTO:ExpeditedScheduleDTO? = null
    var timeZoneText:String? = null
    var countDownTimer:CountDownTimer?=null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    abstract fun setupShipIcon()
    abstract fun setExpediteUseMode()
    abstract fun setNotExpediteMode()
    abstract fun setExpediteTomorrowMode()

    /**
     * Tells whether today, in the given zone, allows expedited shipping.
     */
    fun checkDateBySchedule(expediteReleaseTime: String?, timeZoneText: String?):Boolean{
        // Without a schedule, every day counts as a working day.
        if(expeditedScheduleDTO == null) return true
        val dateTime = DateTime.now(
            DateTimeZone.forID(
                timeZoneText ?: "America/Los_Angeles"
            )
        )
        var holidayBool = false
        expeditedScheduleDTO?.holidays?.forEach {
            try {
                // Holiday dates use "YYYY-MM-dd"; an entry that fails to parse is skipped instead
                // of ending the check.
                val formatterDay = scheduleDateFormatter.withLocale(Locale.US)
                val holidayDTO = formatterDay.parseDateTime(it.date)
                if(holidayDTO.year == dateTime.year &&  holidayDTO.monthOfYear == dateTime.monthOfYear &&  holidayDTO.dayOfMonth == dateTime.dayOfMonth){
                    holidayBool = true
                }
            }catch (_:Exception){

            }
        }
        // A holiday overrides any weekday working flag.
        if(holidayBool)return false

        // The weekday is printed in English and lowercased, e.g. "friday", and compared with each
        // schedule dayName lowercased; only an entry with workDay true makes today a working day.
        val weekOfDay = DateTimeFormat.forPattern("EEEE").withLocale(Locale.US).print(dateTime).lowercase(Locale.US)
        var dayByWeekBool = false
        expeditedScheduleDTO?.schedule?.forEach {
            if (weekOfDay == it.dayName?.lowercase(Locale.US) && it.workDay == true){
                dayByWeekBool = true
            }
        }
        return dayByWeekBool
    }

    fun setExpeditedTime(
        isShowExpeditedShipping:Boolean?, expediteReleaseTime:String?,
        todayText:String?, tomorrowText:String?, commonText:String?,
        vendorName:String?, timeZoneText:String?,onDayText:String?, expeditedScheduleDTO:ExpeditedScheduleDTO?
    ) {
        this.releaseTime = expediteReleaseTime
        this.todayText = todayText
        this.tomorrowText = tomorrowText
        this.commonText = commonText
        this.vendorName = vendorName
        this.onDayText = onDayText
        this.expeditedScheduleDTO = expeditedScheduleDTO
        useExpediteShipping = isShowExpeditedShipping
        // A null or empty zone falls back to Los Angeles, and the subclasses' countdown code reads
        // this field.
        this.timeZoneText = timeZoneText.takeIf { !it.isNullOrEmpty() } ?: "America/Los_Angeles"

        // A null flag counts as not expedited. Stopping the timer before the non-countdown modes
        // keeps an old countdown from overwriting their text.
        if (isShowExpeditedShipping == true) {
            if (checkDateBySchedule(expediteReleaseTime, this.timeZoneText)) {
                setExpediteUseMode()
            }else{
                stop()
                setExpediteTomorrowMode()
            }
        }else{
            stop()
            setNotExpediteMode()
        }

        setupShipIcon()
    }

    /**
     * Splits milliseconds into whole days, hours, minutes and seconds and shows the first nonzero
     * unit with the one after it; e.g. 90,061,000 ms gives "1 days 1 hrs" and 125,000 ms gives "2
     * mins 5 sec". Anything under one minute gives an empty string.
     */
    fun getTimeText(millis: Long): String {
        val days = (millis / (1000 * 60 * 60 * 24)).toInt()
        val hours = ((millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)).toInt()
        val minutes = ((millis % (1000 * 60 * 60)) / (1000 * 60)).toInt()
        val seconds = ((millis % (1000 * 60)) / 1000).toInt()
        return if (days > 0) {
            "$days days $hours hrs"
        } else if (hours > 0) {
            "$hours hrs $minutes mins"
        } else if (minutes > 0) {
            "$minutes mins $seconds sec"
        } else ""
    }

    // Searches up to two weeks ahead for the next working day that is not a holiday
    fun getTomorrowTextBySchedule():String?{
        // Without a schedule, the plain tomorrow text is used as it is.
        if(expeditedScheduleDTO == null) return tomorrowText
        var dateTime = DateTime.now(
            DateTimeZone.forID(
                timeZoneText ?: "America/Los_Angeles"
            )
        )
        // The search starts from tomorrow, so i counts days after tomorrow.
        dateTime = dateTime.plusDays(1)

        for (i in 0 .. 13){
            var holidayBool = false
            expeditedScheduleDTO?.holidays?.forEach {
                try {
                    val formatterDay = scheduleDateFormatter.withLocale(Locale.US)
                    val holidayDTO = formatterDay.parseDateTime(it.date)
                    if(holidayDTO.year == dateTime.year &&  holidayDTO.monthOfYear == dateTime.monthOfYear &&  holidayDTO.dayOfMonth == dateTime.dayOfMonth){
                        holidayBool = true
                    }
                }catch (_:Exception){

                }
            }
            if(!holidayBool){
                val weekOfDay = DateTimeFormat.forPattern("EEEE").withLocale(Locale.US).print(dateTime).lowercase(Locale.US)

                expeditedScheduleDTO?.schedule?.forEach {
                    if(weekOfDay == it.dayName?.lowercase(Locale.US) && it.workDay == true){
                        var dayText = it.dayName ?: weekOfDay
                        dayText = dayText.replaceFirstChar { char -> char.titlecase(Locale.US) }
                        // A match on tomorrow itself returns tomorrowText. A later day fills
                        // "<day>" in onDayText with the schedule's day name capitalised, e.g.
                        // "friday" becomes "Friday", and a null onDayText gives null.
                        return if(i == 0){
                            tomorrowText
                        }else {
                            var result = onDayText
                            result = result?.replace("<day>", dayText)

                            return result
                        }
                    }
                }
            }
            dateTime = dateTime.plusDays(1)
        }
        // If none of the 14 days checked is a working day, the common text is returned.
        return commonText
    }

    fun stop(){
        countDownTimer?.cancel()
    }

    companion object{
        /**
         * Each access builds a new formatter; the Z in the pattern expects a numeric offset such
         * as +0000 on release times.
         */
        @JvmStatic
        val releaseTimeInputFormatter: DateTimeFormatter
            get() = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ")

        val scheduleDateFormatter: DateTimeFormatter
            get() = DateTimeFormat.forPattern("YYYY-MM-dd")
    }
}
