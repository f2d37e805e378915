/*
 * Turns pushes handed over by the base Firebase service into system notifications: a plain title
 * and body alert, a raffle alert with an Ok action, a marketing alert with an optional downloaded
 * picture, and a live sales-token countdown handed to LiveActivityService. Each notification this
 * class posts opens MainSeldetraActivity with CLEAR_TOP through a one-shot PendingIntent and uses
 * the same channel id. Notification ids decide replacement: the plain alert always uses 0, raffle
 * alerts use the parsed raffle id, and marketing alerts share one constant, so a new alert with
 * the same id replaces the one on screen.
 */
package com.seldetra.android.service

import androidx.core.os.bundleOf
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.seldetra.android.R
import com.seldetra.android.liveActivity.LiveActivityService
import com.seldetra.android.views.activity.MainSeldetraActivity
import com.seldetra.core.android.notifications.service.BaseFirebaseNotificationService
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.utils.Constant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class SeldetraFirebaseNotificationService : BaseFirebaseNotificationService() {

    /**
     * Posts a generic alert and falls back to the title "Seldetra" when none is given; because the
     * notification id is fixed at 0, a newer alert of this kind replaces the older one.
     */
    override fun showNotification(title: String?, body: String?) {
        val intent = Intent(this, MainSeldetraActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_IMMUTABLE is added only from Android 12 (S), where the platform requires a
        // mutability flag; older versions get FLAG_ONE_SHOT alone, so the intent fires at most
        // once.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, "com.seldetra.android.ANDROID")
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(if (title != null) title else "Seldetra")
            .setContentText(body)
            .setAutoCancel(false)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)
        notificationBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    /**
     * Posts a raffle alert with expandable message text, an Ok action and a delete intent, all
     * routed to MainSeldetraActivity; a null message is shown as empty text.
     */
    override fun showNotification(pushRaffleData: RafflePushData) {
        val intent = Intent(this, MainSeldetraActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The request code is the current time in millis truncated to Int, so successive raffle
        // alerts get their own PendingIntents instead of sharing one.
        val pendingIntent = PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, "com.seldetra.android.ANDROID")
            .setSmallIcon(R.drawable.ic_launcher)
            .setStyle(NotificationCompat.BigTextStyle().bigText(pushRaffleData.message ?: ""))
            .setContentText(pushRaffleData.message ?: "")
            .setAutoCancel(false)
            .setSound(soundUri)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentIntent(pendingIntent)
        notificationBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH)
        val bundle = Bundle()

        val dismissIntent = Intent(this, MainSeldetraActivity::class.java)
        dismissIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The action lets MainSeldetraActivity recognise the Ok button. It also keeps this intent
        // from matching the content intent even if both get the same millis request code.
        dismissIntent.action = "notification_confirm"
        val dismissPendingIntent = PendingIntent.getActivity(
            this,
            System.currentTimeMillis().toInt(),
            dismissIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
        )
        val actionDismiss: NotificationCompat.Action = NotificationCompat.Action.Builder(
            R.drawable.ic_win,
            "Ok",
            dismissPendingIntent
        ).addExtras(bundle).build()

        notificationBuilder.addAction(actionDismiss)

        // Swiping the notification away also launches MainSeldetraActivity with CLEAR_TOP.
        val deleteIntent = Intent(this, MainSeldetraActivity::class.java)
        deleteIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val deletePendingIntent = PendingIntent.getActivity(
            this,
            System.currentTimeMillis().toInt(),
            deleteIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
        )
        notificationBuilder.setDeleteIntent(deletePendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The raffle id doubles as the notification id.
        var id = 0
        // A numeric raffle id such as "1234" becomes notification id 1234; a non-numeric one such
        // as "abc" makes toIntOrNull return null and leaves id at 0, so such alerts replace each
        // other.
        try {
            id = pushRaffleData.raffleID.toIntOrNull() ?: id
        } catch (e: Exception) {
            id = Constant.RaffleConstant.RAFFLE_NOTIFICATION_ID
        }
        notificationManager.notify(
            id /* ID of notification */,
            notificationBuilder.build()
        )
    }

    /**
     * Starts LiveActivityService in the foreground, passing the token's texts and optional image
     * URL as extras, plus the milliseconds left until expiry when an expiration date exists.
     */
    override fun makeLiveNotificationSalesToken(salesToken: SalesToken) {

        val notificationIntent = Intent(this, LiveActivityService::class.java)

        salesToken.expirationDate?.let { expirationDate ->
            val expireDate = ZonedDateTime.parse(expirationDate, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
            val currentTime = ZonedDateTime.now(ZoneId.of("America/Los_Angeles"))
            // ChronoUnit compares the two instants, so an expiry 30 minutes ahead gives 1,800,000
            // and an expired token gives a negative value.
            val durationMillis = ChronoUnit.MILLIS.between(currentTime, expireDate)
            notificationIntent.putExtra("extra_timer_duration", durationMillis)
        }
        salesToken.image?.let { imageUrl ->
            notificationIntent.putExtra("extra_image_url", imageUrl)
        }
        notificationIntent.putExtra("extra_text_main", salesToken.salesTokenPushMessage ?: "")
        notificationIntent.putExtra("extra_text_additional", salesToken.message ?: "")

        // From Android 8, startForegroundService requires the started service to call
        // startForeground soon after it starts.
        startForegroundService(notificationIntent)
    }

    /**
     * Builds an auto-cancelling marketing alert whose tap delivers the push extras plus deep-link
     * data to MainSeldetraActivity, then posts it at once or after trying to download imageUrl.
     */
    override fun showMarketingNotification(
        title: String?,
        body: String?,
        imageUrl: String?,
        deepLink: String?,
        zPm: String?,
        linkType: String?,
        bundle: Bundle?
    ) {
        val intent: Intent = Intent(this, MainSeldetraActivity::class.java).apply {
            // The incoming bundle is required: a null one throws NullPointerException before
            // anything is posted.
            putExtras(bundle!!)
            // Inside apply, this nested bundle shadows the parameter; it travels as the single
            // extra deepLinkData, holding deepLink and, when non-blank, link_type.
            val bundle = bundleOf("deepLink" to deepLink)
            if (linkType != null && !linkType.isNullOrBlank()) {
                bundle.putString("link_type", linkType)
            }
            putExtra("deepLinkData", bundle)
            putExtra("z_pm", zPm)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        val pendingIntent = PendingIntent.getActivity(
            this,
            System.currentTimeMillis().toInt(),
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
        )

        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, "com.seldetra.android.ANDROID")
            .setSmallIcon(R.drawable.ic_launcher)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentIntent(pendingIntent)

        // Only null or zero-length titles are skipped, so a whitespace-only title is still set;
        // the body check below works the same way.
        if (title != null && !title.equals("", true)) {
            notificationBuilder.setContentTitle(title)
        }
        if (body != null && !body.equals("", true)) {
            notificationBuilder.setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(body)
            ).setContentText(body)
        }

        notificationBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The builder is read when this is called, so a picture style set in the image callback is
        // part of the posted notification.
        fun triggerNotify() {
            notificationManager.notify(
                Constant.MarketingNotificationConstant.NOTIFICATION_ID_SELDETRA,
                notificationBuilder.build()
            )
        }
        // With an image URL, posting waits for Fresco: failure posts the alert without a picture
        // and success posts it with one.
        if (imageUrl != null && !imageUrl.equals("", true)) {
            val imageRequest = ImageRequest.fromUri(imageUrl)
            val dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null)
            // The callbacks run on the main thread through UiThreadImmediateExecutorService, at
            // once if delivery already happens there.
            dataSource.subscribe(
                object : BaseBitmapDataSubscriber() {
                    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>?>) {
                        triggerNotify()
                    }

                    override fun onNewResultImpl(bitmap: Bitmap?) {
                        // BigPictureStyle replaces the BigTextStyle set earlier, shows body as
                        // summary and, when it is non-empty, uses the title as the expanded title.
                        notificationBuilder.setStyle(
                            NotificationCompat.BigPictureStyle().bigPicture(bitmap)
                                .setSummaryText(body)
                                .also {
                                    if (title != null && !title.equals("", true)) {
                                        it.setBigContentTitle(
                                            title
                                        )
                                    }
                                }
                        )
                        triggerNotify()
                    }
                },
                UiThreadImmediateExecutorService.getInstance()
            )
        } else {
            triggerNotify()
        }
    }

    companion object {
        private val TAG = "ShiekFirebaseNotif"
    }

}
