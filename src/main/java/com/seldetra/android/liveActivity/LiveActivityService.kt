/*
 * Runs a countdown as a foreground service and shows the remaining time in the notification built
 * by LiveActivityManager. onStartCommand reads the extras, handles a close request, and goes
 * foreground with an image-less notification. It then downloads the image on an IO thread and
 * starts a one-second CountDownTimer on the main thread, which reposts the notification each tick.
 * When the countdown finishes or Close is pressed, the notification is removed and the service
 * stops, and onDestroy cancels the shared timer and coroutine scope.
 */
package com.seldetra.android.liveActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import com.seldetra.core.android.utils.Constant
import org.joda.time.Period
import org.joda.time.PeriodType
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

class LiveActivityService : Service() {

    /**
     * Main-dispatcher scope; cancelling it in onDestroy drops any pending download or timer start.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main)
    /**
     * At most one timer runs at a time, because startTimer cancels the old one before replacing
     * it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing extra or a null intent gives 180000 ms, which formatDuration renders as
        // "03m:00s".
        val duration = intent?.getLongExtra(EXTRA_TIMER_DURATION, 180000L) ?: 180000L
        val imageUrl = intent?.getStringExtra(EXTRA_IMAGE_URL) ?: ""
        val textMain = intent?.getStringExtra(EXTRA_TEXT_MAIN) ?: ""
        val textAdditional = intent?.getStringExtra(EXTRA_TEXT_ADDITIONAL) ?: ""
        val notificationId = Constant.Main.LIVE_NOTIFICATION_ID

        // A close request returns before any channel or foreground setup.
        if (intent?.action == "ACTION_CLOSE") {
            stopForegroundService(notificationId)
            return START_NOT_STICKY
        }
        val initialFormattedTime = formatDuration(duration)

        LiveActivityManager.createNotificationChannel(this)
        // Start foreground notification for the first time
        val initialNotification = LiveActivityManager.buildLiveActivityNotification(
            this, initialFormattedTime, null, textMain, textAdditional
        )
        // Android 14 and later require a foreground service type, and this passes data sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(notificationId, initialNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(notificationId, initialNotification)
        }
        // Download image and start timer separately.
        serviceScope.launch { downloadAndStartTimer(imageUrl, duration, textMain, textAdditional, notificationId) }

        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    /**
     * Any exception during connect or decode is logged and turns into null. The connection is
     * disconnected in finally on every path.
     */
    suspend fun downloadImage(url: String): Bitmap? = withContext(Dispatchers.IO) {
        var connection: HttpURLConnection? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            connection.inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            connection?.disconnect()
        }
    }

    /**
     * CountDownTimer needs a thread with a Looper for its callbacks, so the timer is started back
     * on Main after the IO download.
     */
    private fun downloadAndStartTimer(imageUrl: String, duration: Long, textMain: String, textAdditional: String, notificationId: Int) {
        serviceScope.launch(Dispatchers.IO) {
            // download the image, then start the timer on the main thread
            val bitmap = downloadImage(imageUrl)
            withContext(Dispatchers.Main) {
                startTimer(duration, bitmap, textMain, textAdditional, notificationId )
            }
        }
    }

    //format time
    internal fun formatDuration(duration: Long): String {
        // dayTime normalization splits the millis into days, hours, minutes and seconds with no
        // weeks. For example, 90061000 gives "1 day", 3723000 gives 1h 2m 3s and so "01h:02m", and
        // 65000 gives "01m:05s".
        val period = Period(duration).normalizedStandard(PeriodType.dayTime())
        return when {
            // Once a day or more remains, smaller units are dropped.
            period.days > 0 -> if (period.days == 1) "1 day" else "${period.days} days"
            period.hours > 0 -> String.format(Locale.ENGLISH, "%02dh:%02dm", period.hours, period.minutes)
            else -> String.format(Locale.ENGLISH, "%02dm:%02ds", period.minutes, period.seconds)
        }
    }


    internal fun startTimer(duration: Long, bitmap: Bitmap?, textMain: String, textAdditional: String, notificationId: Int) {
        // Update  initial notification with  image
        val initialFormattedTime = formatDuration(duration)
        // This reposts under the foreground id, replacing the image-less first notification with
        // one that carries the bitmap.
        LiveActivityManager.startLiveActivity(this, initialFormattedTime, bitmap, textMain, textAdditional)
        countDownTimer?.cancel()
        // timer to update  notification
        countDownTimer = object : CountDownTimer(duration, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val formattedTime = formatDuration(millisUntilFinished)

                // The update is skipped if the notification is no longer showing.
                LiveActivityManager.updateLiveActivity(this@LiveActivityService, formattedTime, bitmap, textMain, textAdditional)
            }
            override fun onFinish() {
                stopForegroundService(notificationId)
            }
        }
        countDownTimer?.start()
    }

    internal fun stopForegroundService(notificationId: Int) {
        // This removes the foreground notification, also cancels the id, and then stopSelf leads
        // to onDestroy cleanup.
        stopForeground(STOP_FOREGROUND_REMOVE)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from reposting after the service is gone.
        countDownTimer?.cancel()
        serviceScope.cancel()
    }

    companion object {
        /**
         * Intent extra keys read by onStartCommand.
         */
        const val EXTRA_TIMER_DURATION = "extra_timer_duration"
        const val EXTRA_IMAGE_URL = "extra_image_url"
        const val EXTRA_TEXT_MAIN = "extra_text_main"
        const val EXTRA_TEXT_ADDITIONAL = "extra_text_additional"
        const val EXTRA_NOTIFICATION_ID = "extra_notification_id"

    }
}
