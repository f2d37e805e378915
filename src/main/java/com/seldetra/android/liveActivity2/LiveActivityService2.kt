/*
 * Starts a countdown from the intent's duration and texts. If no notification is shown it posts
 * one, then hands an absolute end time, the texts and the image URL to NotificationUpdateWorker as
 * periodic unique work. That worker refreshes and finally removes the notification through
 * LiveActivityManager2. formatDuration renders the first label the same way the worker renders the
 * later ones.
 */
package com.seldetra.android.liveActivity2

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.seldetra.core.android.utils.Constant
import org.joda.time.Period
import org.joda.time.PeriodType
import java.util.Locale
import java.util.concurrent.TimeUnit

class LiveActivityService2 : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        const val EXTRA_TIMER_DURATION = "extra_timer_duration"
        const val EXTRA_TEXT_ADDITIONAL = "extra_text_additional"
        const val EXTRA_TEXT_MAIN = "extra_text_main"
        const val EXTRA_IMAGE_URL = "extra_image_url"
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or a missing extra both fall back to 180000 ms, which formats as
        // 03m:00s.
        val timerDuration = intent?.getLongExtra(EXTRA_TIMER_DURATION, 180000L) ?: 180000L
        val imageUrl    = intent?.getStringExtra(EXTRA_IMAGE_URL) ?: ""
        val textMain    = intent?.getStringExtra(EXTRA_TEXT_MAIN) ?:""
        val textAdditional    = intent?.getStringExtra(EXTRA_TEXT_ADDITIONAL) ?:""
        // An absolute end time lets each worker run recompute what is left from the clock, however
        // late that run starts.
        val endTime = System.currentTimeMillis() + timerDuration

        // A notification that is already shown is kept as is, so a second start only changes the
        // data used by the next worker run.
        if (!LiveActivityManager2.isNotificationActive(applicationContext)) {
            LiveActivityManager2.startLiveActivity(applicationContext, formatDuration(timerDuration), null, textMain, textAdditional)
        }

        val inputData = workDataOf("expiration_time" to endTime, "image_url" to imageUrl, "text_main" to textMain, "text_additional" to textAdditional)
        // WorkManager raises the 10 second interval to its 15 minute minimum
        val periodicWorkRequest = PeriodicWorkRequestBuilder<NotificationUpdateWorker>(10, TimeUnit.SECONDS)
            .setInputData(inputData)
            .build()

        val workManager = WorkManager.getInstance(this)
        // REPLACE drops any earlier request with this name, so a new start replaces the old
        // countdown's end time and texts.
        workManager.enqueueUniquePeriodicWork("NotificationUpdateWork", ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest)
        // The system does not recreate the service after killing it, so no countdown is started
        // from a null intent.
        return START_NOT_STICKY
    }

    private fun scheduleNotificationUpdate(endTime: Long, imageUrl: String, textMain: String, textAdditional: String) {
        val inputData = workDataOf("expiration_time" to endTime, "image_url" to imageUrl, "text_main" to textMain, "text_additional" to textAdditional)
        val oneTimeWorkRequest = OneTimeWorkRequestBuilder<NotificationUpdateWorker>()
            .setInputData(inputData)
            .build()

        val workManager = WorkManager.getInstance(this)
        workManager.enqueueUniqueWork("NotificationUpdateWork", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
    }

    private fun stopForegroundService() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(Constant.Main.LIVE_NOTIFICATION_ID)
        stopSelf()
    }

    /**
     * Shows only the largest unit: whole days when at least one day remains, otherwise hours and
     * minutes, otherwise minutes and seconds. Smaller units are cut off, not rounded.
     */
    fun formatDuration(millis: Long): String {
        // Period(millis) holds the duration in hours and smaller fields; normalizing to dayTime
        // moves each 24 hours into days. For example, 90061000 ms becomes 1 day 1 h 1 m 1 s and
        // prints as 1 day.
        val period = Period(millis).normalizedStandard(PeriodType.dayTime())
        if (period.days > 0) {
            if (period.days == 1) {
                return "1 day"
            }
            return "${period.days} days"
        }
        // For example, 3725000 ms is 1 h 2 m 5 s and prints as 01h:02m.
        if (period.hours > 0) {
            return String.format(Locale.ENGLISH, "%02dh:%02dm", period.hours, period.minutes)
        }
        // For example, 125000 ms has no hours and prints as 02m:05s.
        return String.format(Locale.ENGLISH, "%02dm:%02ds", period.minutes, period.seconds)
    }
}
