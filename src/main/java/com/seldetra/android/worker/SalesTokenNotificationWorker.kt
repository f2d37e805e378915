/*
 * Posts one local notification that shows the "message" string from the input data and opens
 * MainSeldetraActivity when tapped. SalesTokenWork.kt enqueues this worker with an initial delay,
 * so doWork runs once that delay has passed. Every path through doWork returns success, so
 * WorkManager never retries it.
 */
package com.seldetra.android.worker

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import com.seldetra.android.R
import com.seldetra.android.views.activity.MainSeldetraActivity

class SalesTokenNotificationWorker(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    @SuppressLint("MissingPermission")
    override suspend fun doWork(): Result {
        val appContext = applicationContext
        // CLEAR_TOP reuses a running MainSeldetraActivity instead of stacking another copy.
        val appIntent = Intent(appContext, MainSeldetraActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // Android 12 and later need each PendingIntent to declare its mutability, so
        // FLAG_IMMUTABLE is added only there. ONE_SHOT lets the tap intent be used only once.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }

        // A request code taken from the current time keeps this PendingIntent apart from ones made
        // earlier for the same intent.
        val contentPendingIntent = PendingIntent.getActivity(appContext, System.currentTimeMillis().toInt(),
            appIntent, flag)

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // getString returns null when the key is absent, and the notification then shows no body
        // text.
        val message = inputData.getString("message")
        val channelId = "com.seldetra.android.ANDROID"
        val notificationBuilder = NotificationCompat.Builder(appContext, channelId)
            .setSmallIcon(R.drawable.ic_notification_small_logo)
            .setContentTitle("Brightmart")
            .setContentText(message)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSound(soundUri)
            .setContentIntent(contentPendingIntent)

        val notificationManager = NotificationManagerCompat.from(appContext)
        val notification = notificationBuilder.build()
        // Because the id is always 0, a later notification from this worker replaces one that is
        // still showing.
        notificationManager.notify(0, notification)

        return Result.success()
    }
}
