/*
 * Shows a product's release countdown and release date and, for drawing products, the drawing
 * dates and texts, and passes taps out through a ReleaseTimerListener. Each constructor inflates
 * the layout and wires the click handlers. setReleaseTime then sets visibility and texts for the
 * given ProductViewType and starts a new CountDownTimer, which redraws the remaining time every
 * second through getTimeText. When the timer finishes, the view hides itself and asks the listener
 * to refresh the page. The notify button first checks whether system notifications are enabled and
 * falls back to an email field, whose text is reported only when it is a valid address.
 */
package com.seldetra.core.android.base_ui.customView.releaseTimer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.Dimension
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.seldetra.core.android.R
import com.seldetra.core.android.databinding.ProductAvailableTimerBinding
import com.seldetra.core.android.networks.magento.model.product.DrawingStep
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class ProductReleaseTimerView : ConstraintLayout {

    /**
     * Every constructor sets this before initListener, which reads it.
     */
    lateinit var binding: ProductAvailableTimerBinding
    /**
     * Holds at most one timer: setReleaseTime cancels and replaces it, while stop and
     * setComingSoonState cancel it.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * May be null; every callback uses a safe call, so taps and timer ends do nothing when no
     * listener is set.
     */
    var listener: ReleaseTimerListener? = null
    /**
     * Overwritten on each setReleaseTime call and read there to choose the titles and the drawing
     * layout.
     */
    var productType: ProductViewType = ProductViewType.USUAL

    constructor(context: Context) : super(context) {
        binding = ProductAvailableTimerBinding.inflate(LayoutInflater.from(context), this)
        initListener()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ProductAvailableTimerBinding.inflate(LayoutInflater.from(context), this)
        initListener()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ProductAvailableTimerBinding.inflate(LayoutInflater.from(context), this)
        initListener()
    }

    /**
     * Runs once per constructor; calling it again only replaces the same three click listeners.
     */
    fun initListener() {
        binding.btnNotify.setOnClickListener {
            onNotifyMeClick(it)
        }
        binding.ivReleaseInfo.setOnClickListener {
            onReleaseIconClick(it)
        }
        binding.tvReleaseInfo.setOnClickListener {
            onReleaseTextClick(it)
        }
    }

    @SuppressLint("WrongConstant")
    private fun onNotifyMeClick(view: View) {
        // The email field becomes visible only after checkPushNotification finds notifications
        // disabled, so the first tap checks notification settings and later taps submit the email.
        if(binding.etEmail.visibility == View.VISIBLE) {
            listener?.actionHideKeyboard()
            // An invalid address is dropped after the keyboard is hidden, and nothing is reported.
            if (UtilFunction.isValidEmail(binding.etEmail.text.toString())) {
                listener?.actionNotifyAnalytics(binding.etEmail.text.toString())
            }
        } else {
            checkPushNotification()
        }
    }

    // Offers to open the app settings when notifications are disabled
    private fun checkPushNotification() {
        // Showing the email field here switches the next tap to the email path, even if the user
        // cancels the dialog.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            binding.etEmail.visibility = View.VISIBLE
            val builder = MaterialAlertDialogBuilder(context, R.style.AppCompatAlertDialogStyle)

            val title = TextView(context)
            val padding = context.resources.getDimensionPixelSize(R.dimen.title_notification)
            title.setPadding(padding, padding, padding, context.resources.getDimensionPixelSize(R.dimen.title_notification_bottom))
            title.setTypeface(null, Typeface.BOLD)
            title.setTextSize(Dimension.SP, 16f)
            title.text = "You will need to enable Notifications"

            builder.setCustomTitle(title)
            builder.setMessage("Go to Settings and enable \"Show notifications\"")
            // Back presses and outside taps do not close the dialog; only its two buttons do.
            builder.setCancelable(false)

            builder.setNegativeButton("Cancel") { dialog, id ->
                dialog.dismiss()
            }

            builder.setPositiveButton("Ok") { dialog, id ->
                try {
                    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:" + context.packageName)
                        context.startActivity(intent)
                } catch (e: Exception) {}
                dialog.dismiss()
            }
            val alertDialog = builder.create()
            alertDialog.show()

        } else {
            // Notifications are already on, so the tap is reported with no email.
            listener?.actionNotifyAnalytics()
        }
    }

    private fun onReleaseIconClick(view: View) {
        listener?.actionOpenReleaseInfo()
    }

    private fun onReleaseTextClick(view: View) {
        listener?.actionOpenReleaseInfo()
    }

    /**
     * Splits the millis into whole days, hours, minutes and seconds by repeated division and
     * remainder, and drops the leftover milliseconds. For example, 90061000 gives 1 day, then
     * 3661000 gives 1 hour, 61000 gives 1 minute and 1000 gives 1 second, so the result is "1 day
     * and 01:01:01". Under one day, only HH:mm:ss is returned, so 59000 gives "00:00:59".
     */
    fun getTimeText(millis: Long): String {
        var ms = millis
        val oneDay: Long = 86400000
        val oneHour: Long = 3600000
        val oneMin: Long = 60000
        val oneSec: Long = 1000
        val days = (ms / oneDay).toInt()
        ms %= oneDay
        val hours = (ms / oneHour).toInt()
        ms %= oneHour
        val min = (ms / oneMin).toInt()
        ms %= oneMin
        val sec = (ms / oneSec).toInt()
        ms %= oneSec

        var stringHours = "%02d".format(Locale.ENGLISH, hours)
        var stringMin = "%02d".format(Locale.ENGLISH, min)
        var stringSec = "%02d".format(Locale.ENGLISH, sec)

        // Hours always fit in two digits here, because the day remainder keeps them below 24.
        if (days > 0) {
            return if (days == 1) {
                "$days day and $stringHours:$stringMin:$stringSec"
            } else {
                "$days days and $stringHours:$stringMin:$stringSec"
            }
        } else
            return "$stringHours:$stringMin:$stringSec"
    }

    @SuppressLint("StringFormatInvalid")
    fun setReleaseTime(time: String?, productViewType: ProductViewType, drawingStep: DrawingStep?) {
        productType = productViewType
        // Cancelling first means repeated calls never leave two timers writing to the same text.
        countDownTimer?.cancel()
        countDownTimer = null
        // Stays 0 when the time string cannot be parsed.
        var timerMilis: Long = 0L
        if (time != null && time.isNotBlank()) {
            binding.tvReleaseValue.visibility = VISIBLE
            binding.tvAvailableTitle.visibility = VISIBLE
            binding.leftLine.visibility = VISIBLE
            binding.rightLine.visibility = VISIBLE
            binding.availableTimer.visibility = VISIBLE
            binding.tvReleaseValue.visibility = VISIBLE
            try {
                // The offset is not kept (no withOffsetParsed), so Joda converts the parsed time
                // into the default zone before the label is printed.
                val inputFormatter = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ")
                val parsedDateTime = inputFormatter.withLocale(Locale.US).parseDateTime(time)
                val outputFormatter = DateTimeFormat.forPattern("MM/dd/YYYY HH:mm:ss")
                val formattedDate = outputFormatter.withLocale(Locale.US).print(parsedDateTime)
                binding.tvReleaseValue.text = "RELEASES $formattedDate"

                val formatter = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ")
                // Only the instant matters for the countdown, so the chosen zone does not change
                // the millis difference; a release time in the past gives a negative value.
                val dateTime = formatter.withLocale(Locale.US).withZoneUTC().parseDateTime(time)
                timerMilis = ((dateTime ?: DateTime.now()).millis - DateTime.now().millis)
            }
            catch (e: Exception) {

                // Unparseable input is shown as it is, and timerMilis stays 0.
                binding.tvReleaseValue.text = time
            }

            binding.root.visibility = VISIBLE


            // Created here but started only at the end, once all views are set; with a zero or
            // negative duration, CountDownTimer calls onFinish as soon as it starts.
            countDownTimer = object : CountDownTimer(timerMilis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.availableTimer.text = getTimeText(millisUntilFinished)
                }

                override fun onFinish() {
                    // Hides the whole timer block, then lets the host reload the product.
                    binding.root.visibility = GONE
                    listener?.actionRefreshPage()
                }
            }

        } else {
            binding.tvReleaseValue.visibility = GONE
            binding.tvAvailableTitle.visibility = GONE
            binding.leftLine.visibility = GONE
            binding.rightLine.visibility = GONE
            binding.availableTimer.visibility = GONE
            binding.tvReleaseValue.visibility = GONE

            binding.tvDrawingBlockInformation.visibility = GONE
        }
        // This title applies to non-drawing types; the drawing branch below replaces it with
        // countDownTitle when one is present.
        if (productType == ProductViewType.ONLINE) {
            binding.tvAvailableTitle.text = "Draw Opens"
        } else {
            binding.tvAvailableTitle.text = "Drops In"
        }

        if (productType == ProductViewType.DRAWING) {
            // Any other action hides the button; this branch only sets the label and leaves the
            // button's visibility unchanged.
            if (drawingStep?.btnAction == "notify_me") {
                binding.btnNotify.text = drawingStep?.btnLabel ?: "NOTIFY ME"
            } else {
                disableNotifyMe()
            }
            binding.tvAvailableTitle.text = drawingStep?.countDownTitle ?: "Drops In"
            binding.tvDrawingCloseLabel.text = drawingStep?.dateTitleAction ?: "DRAWING CLOSES"
            binding.tvDrawingDropsLabel.text = drawingStep?.dropTitle ?: "DROPS"
            binding.tvReleaseInfo.visibility = GONE
            binding.ivReleaseInfo.visibility = GONE

            binding.ivDrawingIcon.visibility = VISIBLE

            // Drawing products show their dates in the drops and close rows instead of the release
            // line.
            binding.tvReleaseValue.visibility = GONE

            binding.tvDrawingProductInfo.visibility = View.VISIBLE
            binding.tvDrawingProductInfo.text =
                drawingStep?.blockTitle ?: "AVAILABLE THROUGH THE APP & IN-STORE RAFFLE"

            // Block information appears only when it is non-blank; otherwise it is hidden only by
            // the blank-time or non-drawing paths.
            if (drawingStep != null && !drawingStep.blockInformation.isNullOrBlank()) {
                binding.tvDrawingBlockInformation.visibility = View.VISIBLE
                binding.tvDrawingBlockInformation.text = drawingStep.blockInformation
            }
            if (drawingStep != null && !drawingStep.drops.isNullOrBlank()) {
                binding.tvDrawingDropsLabel.visibility = View.VISIBLE
                binding.tvDrawingDropsValue.visibility = View.VISIBLE
                // The drop date is printed as month.day.two-digit-year without leading zeros; if
                // parsing fails, the raw string is shown.
                try {
                    val inputFormatter = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ")
                    val parsedDateTime =
                        inputFormatter.withLocale(Locale.US).parseDateTime(drawingStep.drops)
                    val outputFormatter = DateTimeFormat.forPattern("M.d.yy")
                    val formattedDate = outputFormatter.withLocale(Locale.US).print(parsedDateTime)
                    binding.tvDrawingDropsValue.text = formattedDate
                } catch (e: Exception) {
                    binding.tvDrawingDropsValue.text = drawingStep.drops
                }
            }
            // Uses the same parse-and-fallback steps as the drops date, here for the raffle close
            // date.
            if (drawingStep != null && !drawingStep.raffleCloses.isNullOrBlank()) {
                binding.tvDrawingCloseLabel.visibility = View.VISIBLE
                binding.tvDrawingCloseValue.visibility = View.VISIBLE
                try {
                    val inputFormatter = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ")
                    val parsedDateTime =
                        inputFormatter.withLocale(Locale.US).parseDateTime(drawingStep.raffleCloses)
                    val outputFormatter = DateTimeFormat.forPattern("M.d.yy")
                    val formattedDate = outputFormatter.withLocale(Locale.US).print(parsedDateTime)
                    binding.tvDrawingCloseValue.text = formattedDate
                } catch (e: Exception) {
                    binding.tvDrawingCloseValue.text = drawingStep.raffleCloses
                }
            }
        } else {
            // Non-drawing types hide every view used only for drawings.
            binding.ivDrawingIcon.visibility = GONE

            binding.tvDrawingProductInfo.visibility = View.GONE

            binding.tvDrawingCloseLabel.visibility = View.GONE
            binding.tvDrawingCloseValue.visibility = View.GONE
            binding.tvDrawingDropsLabel.visibility = View.GONE
            binding.tvDrawingDropsValue.visibility = View.GONE
            binding.tvDrawingBlockInformation.visibility = View.GONE
        }

        // The info label text comes from UserStore on each call, not from the arguments.
        val releaseInfoText = UserStore.getReleaseInfoButtonTitle()
        binding.tvReleaseInfo.text = releaseInfoText

        // Does nothing when time was blank, because no timer was created.
        countDownTimer?.start()
    }

    fun disableNotifyMe() {
        binding.btnNotify.visibility = GONE
    }

    /**
     * Cancels the timer but keeps the reference; a later setReleaseTime call replaces it.
     */
    fun stop() {
        countDownTimer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    fun setComingSoonState(comingSoon: String?) {
        // Hides only the countdown rows; the drawing rows and the notify button keep their current
        // state.
        countDownTimer?.cancel()
        binding.labelComingSoon.visibility = View.VISIBLE
        binding.labelComingSoon.text = comingSoon ?: "COMING SOON"
        binding.availableTimer.visibility = GONE
        binding.leftLine.visibility = GONE
        binding.rightLine.visibility = GONE
        binding.tvReleaseValue.visibility = GONE
        binding.tvAvailableTitle.visibility = GONE
    }

}
