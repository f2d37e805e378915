/*
 * Posts, refreshes and removes a single countdown notification under
 * Constant.Main.LIVE_NOTIFICATION_ID, built from custom small and expanded layouts.
 * startLiveActivity creates the channel and then posts. updateLiveActivity posts again only while
 * that id is still shown. stopLiveActivity cancels the notification and also the unique work named
 * NotificationUpdateWork, which is the name the service enqueues its worker under.
 */
package com.seldetra.android.liveActivity2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.work.WorkManager
import com.seldetra.android.R
import com.seldetra.android.views.activity.MainSeldetraActivity
import com.seldetra.core.android.utils.Constant

object LiveActivityManager2 {

    /**
     * Channel id shared by createNotificationChannel and the builder; if they differed, the
     * notification would go to a channel that was never created.
     */
    private const val CHANNEL_ID = "LiveActivityChannel"

    /**
     * Creating a channel whose id already exists does not add a second channel, so this can run
     * before every start.
     */
    private fun createNotificationChannel(notificationManager: NotificationManager){
        val channel =  NotificationChannel(CHANNEL_ID, "Promotional Offers", NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Builds the notification without posting it. remainingTime fills the textAdditional view in
     * both layouts, and the bitmap, when given, goes only to the small layout's image.
     */
    fun buildLiveActivityNotification(context: Context, remainingTime: String, bitmap: Bitmap?, textMain: String, textAdditional: String): Notification {
        val openAppIntent = Intent(context, MainSeldetraActivity::class.java).apply {
            action = "ACTION_SHORT_OPEN_CART_WITH_SALES_TOKEN"
        }
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 (API S) on.
        // FLAG_UPDATE_CURRENT keeps one PendingIntent for request code 0 and refreshes its intent
        // data.
        val openAppPendingIntent = PendingIntent.getActivity(
            context,
            0,
            openAppIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )

        val closeIntent = Intent(context, LiveActivityService2::class.java).apply {
            action = "ACTION_CLOSE"
        }
        val closePendingIntent = PendingIntent.getService(
            context,
            0,
            closeIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )

        val smallLayout = RemoteViews(context.packageName, R.layout.notification_small).apply {
            setTextViewText(R.id.textMain, textMain)
            setTextViewText(R.id.textAdditional, remainingTime)
        }

        if (bitmap != null) {
            smallLayout.setImageViewBitmap(R.id.iconImage, bitmap)
        }

        val expandedLayout = RemoteViews(context.packageName, R.layout.notification_expanded).apply {
            setTextViewText(R.id.textMain, textMain)
            setTextViewText(R.id.textAdditional, remainingTime)
        }

        // DecoratedCustomViewStyle wraps both custom views in the system header, which carries the
        // small icon.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
        builder.setSmallIcon(R.drawable.seldetra_icon)
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        builder.setCustomBigContentView(expandedLayout)
        builder.setCustomContentView(smallLayout)
        builder.setContentIntent(openAppPendingIntent)


        // The notification is posted again on every update, so alerting only once keeps each
        // refresh silent; auto-cancel removes it when tapped.
        builder.setOnlyAlertOnce(true)
        builder.setAutoCancel(true)
        return builder.build()
    }

    fun isNotificationActive(context: Context): Boolean {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Matches on id alone, so any notification this app shows under that id counts as the live
        // activity.
        return manager.activeNotifications.any { it.id == Constant.Main.LIVE_NOTIFICATION_ID }
    }
    fun startLiveActivity(context: Context, remainingTime: String, bitmap: Bitmap?, textMain: String, textAdditional: String) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannel(notificationManager)
        val notification = buildLiveActivityNotification(context, remainingTime, bitmap, textMain, textAdditional)

        notificationManager.notify(Constant.Main.LIVE_NOTIFICATION_ID, notification)
    }

    fun updateLiveActivity(context: Context, remainingTime: String, bitmap: Bitmap?, textMain: String, textAdditional: String) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val isNotificationActive = isNotificationActive(context)

        // Skipping the post once the notification is gone keeps a dismissal from being undone by
        // the next worker run; that run then sees it inactive and stops.
        if (isNotificationActive) {
            val notification = buildLiveActivityNotification(context, remainingTime, bitmap, textMain, textAdditional)
            notificationManager.notify(Constant.Main.LIVE_NOTIFICATION_ID, notification)
        }
    }

    fun stopLiveActivity(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(Constant.Main.LIVE_NOTIFICATION_ID)
        val workManager = WorkManager.getInstance(context)
        // Cancels the periodic updates the service enqueued under this name; without this the
        // worker would keep running after the notification is gone.
        workManager.cancelUniqueWork("NotificationUpdateWork");
    }
}
