/*
 * Shows an expedited-shipping countdown for a product, rendering the base class's text templates
 * as HTML into a vendor title and a time line. The base class's setExpeditedTime picks a mode and
 * calls one of the overridden mode methods, then setupShipIcon. In use mode, a one-second
 * CountDownTimer held in the shared countDownTimer field rewrites the time line on each tick. When
 * it finishes, it switches to the next-working-day text.
 */
package com.seldetra.core.android.base_ui.customView.releaseTimer

import android.content.Context
import android.os.CountDownTimer
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import com.bumptech.glide.Glide
import com.seldetra.core.android.R
import com.seldetra.core.android.databinding.ViewExpeditedShippingProductBinding
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ExpeditedProductTimerView : ExpeditedTimerView {

    var binding:ViewExpeditedShippingProductBinding = ViewExpeditedShippingProductBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun setHtmlText(
        textView: TextView,
        text: String,
        isDarkThem: Boolean,
    ) {
        textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Puts the remaining time into the "<time>" placeholder, wrapped in a bold font tag that is
     * white in dark mode and blue otherwise; e.g. 2 h 5 min in light mode gives "<font
     * color='#3E78A7'><b>2 hrs 5 mins</b></font>". A null todayText leaves the view unchanged.
     */
    private fun updateTodayTextWithTimer(millis: Long){
        val time = getTimeText(millis)
        val isDarkMod = UtilFunction.isDarkModeOn(context)

        val darkThemeColorString = if (isDarkMod) "#FFFFFF" else "#3E78A7"
        val finalTodayText = todayText?.replace("<time>", "<font color='$darkThemeColorString'><b>$time</b></font>")
        finalTodayText?.also { binding.titleTime.also { titleView -> setHtmlText(titleView, it, isDarkMod) } }
    }
    private fun updateTomorrowText(){
        // When the schedule lookup yields null, the previous text stays in place.
        val finalTomorrowText = getTomorrowTextBySchedule() ?: return
        binding.titleTime.also { setHtmlText(it, finalTomorrowText, true) }
    }

    override fun setupShipIcon() {
        val iconUrl = UserStore.getExpediteShippingIcon()
        // A null or blank configured URL uses the bundled car drawable without calling Glide.
        if (iconUrl.isNullOrBlank()) {
            binding.shipImage.setImageResource(R.drawable.ic_shipping_car)
            return
        }

        // Loads the configured icon, with the default car drawable as fallback
        Glide.with(binding.root.context)
            .load(iconUrl)
            .error(R.drawable.ic_shipping_car)
            .into(binding.shipImage)
    }

    override fun setExpediteUseMode() {
        binding.titleFrom.text = "SHIPS FROM $vendorName."
        try {
            val formatter = releaseTimeInputFormatter.withLocale(Locale.US)
            // The release time must match the base class's "YYYY-MM-dd'T'HH:mm:ssZ" pattern; if
            // parsing or the zone lookup throws, the catch below starts no new timer and leaves
            // the title time as it was.
            val releaseTimeMillis = formatter.parseDateTime(releaseTime).millis
            val currentMillis = DateTime.now(DateTimeZone.forID(timeZoneText)).millis
            // The milliseconds until release become the countdown length, with a tick every 1000
            // ms.
            val deltaMillis = releaseTimeMillis - currentMillis
            countDownTimer = object : CountDownTimer (deltaMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    updateTodayTextWithTimer(millisUntilFinished)
                }

                override fun onFinish() {
                    updateTomorrowText()
                }
            }
            countDownTimer?.start()
        } catch (_: Exception) { }
    }

    override fun setNotExpediteMode() {
        binding.titleFrom.text = "SHIPS FROM $vendorName."
        commonText?.also { binding.titleTime.also { titleView -> setHtmlText(titleView, it, true) } }
    }

    override fun setExpediteTomorrowMode() {
        updateTomorrowText()
    }
}
