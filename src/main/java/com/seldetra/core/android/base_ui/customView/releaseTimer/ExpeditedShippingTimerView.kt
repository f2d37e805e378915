/*
 * Shows expedited-shipping status as one styled line that joins an optional "Ships From <vendor>.
 * " prefix with the today, tomorrow or common text kept by the base class. The base class's
 * setExpeditedTime picks the mode. In use mode, a one-second CountDownTimer held in the shared
 * countDownTimer field rebuilds the line with the remaining time in bold. When the timer finishes,
 * it swaps in the next-working-day text. Styling uses StyleSpans on a SpannableStringBuilder
 * rather than HTML.
 */
package com.seldetra.core.android.base_ui.customView.releaseTimer

import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import com.seldetra.core.android.databinding.ViewExpeditedShippingBinding

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ExpeditedShippingTimerView : ExpeditedTimerView {

    var binding: ViewExpeditedShippingBinding = ViewExpeditedShippingBinding.inflate(
        LayoutInflater.from(context), this
    )

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Builds the countdown line for a given remaining time, with only the inserted time in bold.
     */
    private fun getFinalTodayText(millis: Long): SpannableStringBuilder {
        val time = getTimeText(millis)
        val tvPrefix = if (vendorName.isNullOrEmpty()) {
            ""
        } else {
            "Ships From $vendorName. "
        }

        val todayTemplate = "$tvPrefix$todayText"

        // The index is taken before replacement and includes the prefix. E.g. "Ships From X. Order
        // in <time>" gives boldStart = 23, and a 12-char time gives boldEnd = 35. Only the first
        // placeholder is bolded.
        val boldStart = todayTemplate.indexOf("<time>")
        val finalText = todayTemplate.replace("<time>", "$time")
        val boldEnd = boldStart + time.length

        val builder = SpannableStringBuilder(finalText)
        // With no placeholder, the text is returned with no spans.
        if (boldStart == -1) return builder

        // Three spans split the whole text into normal, bold and normal ranges around the inserted
        // time.
        builder.setSpan(StyleSpan(Typeface.NORMAL), 0, boldStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        builder.setSpan(StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        builder.setSpan(StyleSpan(Typeface.NORMAL), boldEnd, finalText.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return builder
    }

    private fun getFinalTomorrowText(): SpannableStringBuilder {
        val tvPrefix = if (vendorName.isNullOrEmpty()) {
            ""
        } else {
            "Ships From $vendorName. "
        }
        // A null schedule result leaves only the prefix, or an empty line when there is no vendor.
        val finalTomorrowText = "$tvPrefix${getTomorrowTextBySchedule() ?: ""}"

        val builder = SpannableStringBuilder(finalTomorrowText)
        builder.setSpan(StyleSpan(Typeface.NORMAL), 0, finalTomorrowText.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return builder
    }

    override fun setupShipIcon() {

    }

    override fun setExpediteUseMode() {
        // Stays 0 when parsing fails, so the timer finishes at once and the tomorrow text is
        // shown.
        var deltaMillis = 0L
        try {
            val formatter = releaseTimeInputFormatter.withLocale(Locale.US)
            val releaseTimeMillis = formatter.parseDateTime(releaseTime).millis
            val currentMillis = DateTime.now(DateTimeZone.forID(timeZoneText)).millis
            deltaMillis = releaseTimeMillis - currentMillis
        } catch (_: Exception) {}
        // Cancels any running countdown so two timers never write to the same view.
        countDownTimer?.cancel()
        countDownTimer = object :CountDownTimer(deltaMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Once expedited shipping is turned off, the timer cancels itself on its next tick
                // and leaves the last text in place.
                if(useExpediteShipping!!){
                    binding.titleTime.text = getFinalTodayText(millisUntilFinished)
                }else{
                    countDownTimer!!.cancel()
                }
            }

            override fun onFinish() {
                binding.titleTime.text = getFinalTomorrowText()
            }
        }
        countDownTimer?.start()
    }

    override fun setNotExpediteMode() {
        val tvPrefix = if (vendorName.isNullOrEmpty()){
            ""
        } else {
            "Ships From $vendorName. "
        }
        // A null commonText leaves only the prefix.
        val finalText = "$tvPrefix${commonText ?: ""}"

        val builder = SpannableStringBuilder(finalText)
        builder.setSpan(StyleSpan(Typeface.NORMAL), 0, finalText.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.titleTime.text = builder
    }

    override fun setExpediteTomorrowMode() {
        binding.titleTime.text = getFinalTomorrowText()
    }
}
