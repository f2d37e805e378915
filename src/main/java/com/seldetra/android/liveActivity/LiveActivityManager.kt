/*
 * Builds and posts an ongoing countdown notification with custom collapsed and expanded layouts on
 * one channel, always under the fixed id Constant.Main.LIVE_NOTIFICATION_ID. Tapping the
 * notification opens MainSeldetraActivity, and its Close action sends ACTION_CLOSE to
 * LiveActivityService. The service registers the channel before building the first notification.
 * startLiveActivity posts unconditionally, while updateLiveActivity reposts only when a
 * notification with that id is still showing, so countdown ticks after a dismissal don't bring it
 * back.
 */
package com.seldetra.android.liveActivity

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.seldetra.android.R
import com.seldetra.android.views.activity.MainSeldetraActivity
import com.seldetra.core.android.utils.Constant

object LiveActivityManager {
    /**
     * The same id is used to register the channel and to build each notification, so posted
     * notifications land on that channel.
     */
    private const val CHANNEL_ID = "LiveActivityChannel"

    /**
     * Looks up the NotificationManager from the context and delegates to the private overload.
     */
    fun createNotificationChannel(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannel(notificationManager)
    }

    private fun createNotificationChannel(notificationManager: NotificationManager) {
        val channel = NotificationChannel(
            CHANNEL_ID,
            "Promotional Offers",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // Registering an id that already exists does not change that channel's importance, so
        // repeated calls on each service start are harmless.
        notificationManager.createNotificationChannel(channel)
    }

    // Fun to build the notification.
    fun buildLiveActivityNotification(
        context: Context,
        remainingTime: String,
        bitmap: Bitmap?,
        textMain: String,
        textAdditional: String
    ): android.app.Notification {
        // The action string is carried on the tap intent so the opened activity can tell this
        // entry point apart.
        val resultIntent = Intent(context, MainSeldetraActivity::class.java).apply {
            action = "ACTION_SHORT_OPEN_CART_WITH_SALES_TOKEN"
        }
        // flags
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android 12 and later every PendingIntent must declare its mutability.
            // FLAG_UPDATE_CURRENT refreshes an existing matching PendingIntent instead of creating
            // a new one.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // With request code 0 and the same intent, every rebuild reuses one PendingIntent.
        val resultPendingIntent = PendingIntent.getActivity(
            context,
            0,
            resultIntent,
            flags
        )

        // Notification close
        val closeIntent = Intent(context, LiveActivityService::class.java).apply {
            action = "ACTION_CLOSE"
        }
        // This shares request code 0 with the content intent but targets a service component, so
        // it stays a separate PendingIntent. The service stops itself when it receives this
        // action.
        val closePendingIntent = PendingIntent.getService(context, 0, closeIntent, flags)

        // Add the live activity views to notification
        val expandedViews = RemoteViews(context.packageName, R.layout.type_one_notification).apply {
            setTextViewText(R.id.tv_offer_main, textMain)
            setTextViewText(R.id.tv_remaining_timer, remainingTime)
            // When bitmap is null, the image view keeps whatever its layout defines.
            if (bitmap != null) {
                setImageViewBitmap(R.id.iv_offer_live, bitmap)
            }
        }

        // The collapsed layout gets text and time only, with no image.
        val collapsedViews = RemoteViews(context.packageName, R.layout.live_notification_small_view).apply {
            setTextViewText(R.id.tv_offer_main, textMain)
            setTextViewText(R.id.tv_remaining_timer, remainingTime)
        }

        val style= NotificationCompat.DecoratedCustomViewStyle()
        // DecoratedCustomViewStyle wraps the custom views in the system header and action row, so
        // the Close action still shows. setOnlyAlertOnce stops the repost on every tick from
        // alerting again.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.notification1)
            .setStyle(style)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCustomContentView(collapsedViews) // Collapsed view
            .setCustomBigContentView(expandedViews) // Expanded view
            .addAction(R.drawable.cross, "Close", closePendingIntent)
            .setContentIntent(resultPendingIntent)
            .setOngoing(true)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .build()
    }

    // Start the live activity
    fun startLiveActivity(
        context: Context,
        remainingTime: String,
        bitmap: Bitmap?,
        textMain: String,
        textAdditional: String
    ) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = buildLiveActivityNotification(context, remainingTime, bitmap, textMain, textAdditional)
        // Posting under the fixed id replaces any notification already shown with it, including
        // the service's foreground notification.
        notificationManager.notify(Constant.Main.LIVE_NOTIFICATION_ID, notification)
    }

    // Update promotional offer
    fun updateLiveActivity(
        context: Context,
        remainingTime: String,
        bitmap: Bitmap?,
        textMain: String,
        textAdditional: String
    ) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Check if notification exists before updating
        val isNotificationActive = notificationManager.activeNotifications.any {
            it.id == Constant.Main.LIVE_NOTIFICATION_ID
        }

        if (isNotificationActive) {
            val updatedNotification = buildLiveActivityNotification(
                context,
                remainingTime,
                bitmap,
                textMain,
                textAdditional
            )
            notificationManager.notify(Constant.Main.LIVE_NOTIFICATION_ID, updatedNotification)
        }
    }
}
