/*
 * Runs as the periodic unique work the service enqueues. Each run computes the time left from the
 * stored end time. It then either refreshes the notification with the new text and an image, or
 * stops both the notification and the work once time is up or the notification is gone.
 */
package com.seldetra.android.liveActivity2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.Worker
import org.joda.time.Period
import org.joda.time.PeriodType
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

class NotificationUpdateWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object{
        /**
         * This lives in the companion object, so a downloaded bitmap is reused by later runs in
         * the process while image_url stays the same.
         */
        private var cachedBitmap: Bitmap? = null
        private var cachedUrl: String? = null
    }
    override fun doWork(): Result {
        try {
            val expirationTime = inputData.getLong("expiration_time", 0)
            val textMain       = inputData.getString("text_main") ?: ""
            val textAdditional = inputData.getString("text_additional") ?: ""
            val imagePath      = inputData.getString("image_url") ?: ""

            // A missing expiration_time reads as 0, which makes this negative and ends the
            // countdown at once.
            val remainingTime = expirationTime - System.currentTimeMillis()
            if (remainingTime > 0 && LiveActivityManager2.isNotificationActive(applicationContext)) {



                val textRemain = formatDuration(remainingTime)
                // The cached bitmap is used only when it was downloaded for this same URL.
                // Otherwise the image is downloaded, and only a successful download replaces the
                // cache, so a failed one passes null and is tried again on the next run.
                val bitmap = (if (cachedUrl == imagePath) cachedBitmap else null) ?: downloadImage(imagePath)?.also {
                    cachedBitmap = it // Cache the bitmap for future updates
                    cachedUrl = imagePath
                }
                LiveActivityManager2.updateLiveActivity(applicationContext, textRemain, bitmap, textMain, textAdditional)

            } else {
                // Also cancels this periodic work by name, so no further update runs follow.
                LiveActivityManager2.stopLiveActivity(applicationContext)
            }

            return Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.failure()
        }
    }

    private fun downloadImage(url: String): Bitmap? {
        return try {
            val urlConnection = URL(url).openConnection() as HttpURLConnection
            try {
                urlConnection.doInput = true
                urlConnection.connect()
                // Any connection or decode error is caught below and yields null; decodeStream
                // itself returns null for data it cannot decode.
                urlConnection.inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                urlConnection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Follows the same rules as the service's formatDuration. remainingTime is positive here, so
     * under one second left prints as 00m:00s.
     */
    fun formatDuration(millis: Long): String {
        val period = Period(millis).normalizedStandard(PeriodType.dayTime())
        if (period.days > 0) {
            if (period.days == 1) {
                return "1 day"
            }
            return "${period.days} days"
        }
        if (period.hours > 0) {
            return String.format(Locale.ENGLISH, "%02dh:%02dm", period.hours, period.minutes)
        }
        return String.format(Locale.ENGLISH, "%02dm:%02ds", period.minutes, period.seconds)
    }
}
