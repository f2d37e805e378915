/*
 * Shows a raffle banner with a title, a countdown and a close icon in a green or gray style.
 * setSalesTokenTimer stores the raffle name and expiry, wires the banner and close clicks to the
 * listener, then calls showTimer. showTimer parses the expiry and runs a one-second CountDownTimer
 * whose ticks are formatted by getTimeText. An expiry that has already passed, or a countdown that
 * runs out, is reported to the listener through closeTimer. Every constructor inflates the binding
 * before any other method can use it.
 */
package com.seldetra.core.android.base_ui.customView.raffle

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.seldetra.core.android.R
import com.seldetra.core.android.databinding.ViewRaffleSalesTokenTimerBinding
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class RaffleSalesTokenMessage : ConstraintLayout {
    val timeZone: String = "America/Los_Angeles"
    var countDownTimer: CountDownTimer? = null
    var bgMode = BGMode.GREEN
    var raffleName: String? = null
    var expiredTime: String? = null

    var raffleSalesTokenMessageListener: RaffleSalesTokenMessageListener? = null

    /**
     * Parses a timestamp that carries a numeric zone offset; a new formatter is built on each
     * call.
     */
    private fun getReleaseTimeInputFormatter(): DateTimeFormatter {
        return DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ")
    }

    private var _binding: ViewRaffleSalesTokenTimerBinding? = null

    /**
     * Non-null from construction onward, because every constructor calls init, which assigns
     * _binding.
     */
    private val binding get() = _binding!!

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        _binding = ViewRaffleSalesTokenTimerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * setIsGreen and setIsGray each record bgMode and restyle the background, title, countdown and
     * close icon together.
     */
    fun setIsGreen() {
        bgMode = BGMode.GREEN
        binding.root.setBackgroundResource(R.drawable.green_corner_sales_token_bg)
        binding.tvTitle.setTextColor(binding.root.context.getColor(R.color.white))
        binding.tvCountdown.setTextColor(binding.root.context.getColor(R.color.white))
        binding.ivClose.setColorFilter(binding.root.context.getColor(R.color.white))
    }

    fun setIsGray() {
        bgMode = BGMode.GRAY
        binding.root.setBackgroundResource(R.drawable.gray_sales_token_bg)
        binding.tvTitle.setTextColor(binding.root.context.getColor(R.color.darkGray))
        binding.tvCountdown.setTextColor(binding.root.context.getColor(R.color.darkGray))
        binding.ivClose.setColorFilter(binding.root.context.getColor(R.color.darkGray))
    }

    fun setMessage(title: String?, time: String?) {
        binding.tvTitle.text = title ?: ""
        binding.tvCountdown.text = time ?: ""

        // A null title leaves the view visible with empty text; only a non-null empty string hides
        // it. The countdown below follows the same rule.
        if (title != null && title.isEmpty()) {
            binding.tvTitle.visibility = GONE
        } else {
            binding.tvTitle.visibility = VISIBLE
        }

        if (time != null && time.isEmpty()) {
            binding.tvCountdown.visibility = GONE
        } else {
            binding.tvCountdown.visibility = VISIBLE
        }
    }

    fun setMessageListener(
        raffleSalesTokenMessageListener: RaffleSalesTokenMessageListener
    ) {
        this.raffleSalesTokenMessageListener = raffleSalesTokenMessageListener
        // Only the close icon is wired here; the banner click is set only in setSalesTokenTimer.
        binding.ivClose.setOnClickListener { raffleSalesTokenMessageListener.actionCloseSalesTokenMessage() }
    }

    fun setSalesTokenTimer(
        raffleName: String?,
        expiredTime: String,
        raffleSalesTokenMessageListener: RaffleSalesTokenMessageListener
    ) {
        this.raffleName = raffleName
        this.expiredTime = expiredTime
        this.raffleSalesTokenMessageListener = raffleSalesTokenMessageListener
        binding.tvTitle.text = raffleName ?: ""
        // Tapping anywhere on the banner asks the listener to open the cart; the close icon gets
        // its own handler next.
        binding.root.setOnClickListener { raffleSalesTokenMessageListener.actionOpenCartWithToken() }
        binding.ivClose.setOnClickListener { raffleSalesTokenMessageListener.actionCloseSalesTokenMessage() }
        // Runs after the fields above are stored, because showTimer reads expiredTime and
        // closeTimer uses the listener.
        showTimer()
    }

    fun disableClose() {
        binding.ivClose.visibility = GONE
    }

    private fun showTimer() {
        // Stays 0 when parsing fails, which also skips starting the timer below.
        var raffleDiff = 0L
        try {
            val expiredDate = getReleaseTimeInputFormatter()
                .withLocale(Locale.US)
                .parseDateTime(expiredTime)

            // Remaining milliseconds until expiry; for example, 60000 when the expiry is one
            // minute away.
            raffleDiff = expiredDate.millis - DateTime.now(DateTimeZone.forID(timeZone)).millis

            // A past expiry reports closeTimer at once and starts no countdown; a difference of
            // exactly zero does neither.
            if (raffleDiff < 0) {
                closeTimer()
            }
        } catch (e: Exception) {
            // Shows a blank space in place of the countdown when the expiry cannot be parsed.
            binding.tvCountdown.text = " "
        }


        if (raffleDiff > 0) {
            // Ticks every 1000 ms for raffleDiff ms in total; onFinish reports expiry the same way
            // as an already-past time.
            countDownTimer = object : CountDownTimer(raffleDiff, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.tvCountdown.text = getTimeText(millisUntilFinished)
                }

                override fun onFinish() {
                    closeTimer()
                }
            }
            countDownTimer?.start()
        }
    }

    fun getTimeText(incomingRaffleDiff: Long): String {
        var raffleDiff: Long? = incomingRaffleDiff
        // Splits the milliseconds into days, hours, minutes and seconds by successive division and
        // remainder, dropping leftover milliseconds. For example, 90061000 ms is 1 day, 1 h, 1 min
        // and 1 s, which gives 01:01:01:01.
        val days: Int = (raffleDiff?.div(1000 * 60 * 60 * 24))!!.toInt()
        raffleDiff = raffleDiff.rem((1000 * 60 * 60 * 24))
        val hours: Int = (raffleDiff / (1000 * 60 * 60)).toInt()
        raffleDiff = raffleDiff.rem((1000 * 60 * 60))
        val minutes: Int = (raffleDiff / (1000 * 60)).toInt()
        raffleDiff = raffleDiff.rem((1000 * 60))
        val seconds: Int = (raffleDiff / 1000).toInt()
        raffleDiff = raffleDiff.rem(1000)
        if (days > 0) {
            return String.format(Locale.ENGLISH, "%02d", days) + ":" +
                    String.format(Locale.ENGLISH, "%02d", hours) + ":" +
                    String.format(Locale.ENGLISH, "%02d", minutes) + ":" +
                    String.format(Locale.ENGLISH, "%02d", seconds)
        } else if (hours > 0 || minutes > 0 || seconds > 0) {
            return String.format(Locale.ENGLISH, "%02d", hours) + ":" +
                    String.format(Locale.ENGLISH, "%02d", minutes) + ":" +
                    String.format(Locale.ENGLISH, "%02d", seconds)
        }
        // Less than one second remaining gives an empty string.
        return ""
    }

    fun stop() {
        // Cancelling does not call onFinish, so the listener gets no actionCloseTimer from this
        // call.
        countDownTimer?.cancel()
    }

    private fun closeTimer() {
        // Does nothing until a listener has been set.
        raffleSalesTokenMessageListener?.actionCloseTimer()
    }
}
