package com.seldetra.android.service

import android.app.NotificationManager
import android.content.Context
import backend.ShopBackend
import com.google.firebase.messaging.RemoteMessage
import com.seldetra.android.launch.AppStart
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.utils.UserStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** A marketing push with a picture, in the booted app, whose image pipeline the Application starts. */
@RunWith(AppTestRunner::class)
class MarketingPushTest {
    private val backend = ShopBackend.start(0)

    @After
    fun stop() = backend.stop()

    /** The picture's fetch fails here (the stand-in has none), so the text-only notification is posted. */
    @Test
    fun aMarketingPushWithAPictureIsPosted() {
        // The app's debug server switch, as AppStart.launch sets it (the service's repositories reach the stand-in).
        UserStore.setDebugModeStatus(true)
        UserStore.setCurrentServerUrl(backend.baseUrl())
        val service = Robolectric.buildService(SeldetraFirebaseNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(
            "title" to "Weekend drop", "body" to "New colours are in", "image" to backend.baseUrl() + "no-such-picture.png",
            "deepLink" to "https://link.shop.example/?link_type=cart"
        )).build())

        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue("nothing was posted", AppStart.idle { notifications.allNotifications.isNotEmpty() })
        assertEquals("Weekend drop", shadowOf(notifications.allNotifications.single()).contentTitle)
    }

    /** A sales token given in UTC counts down to its expiry instant, two hours ahead. */
    @Test
    fun aSalesTokenInUtcCountsDownToItsExpiry() {
        val expiry = ZonedDateTime.now(ZoneOffset.UTC).plusHours(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
        val service = Robolectric.buildService(SeldetraFirebaseNotificationService::class.java).create().get()
        service.makeLiveNotificationSalesToken(SalesToken(expirationDate = expiry))

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        val duration = started.getLongExtra("extra_timer_duration", 0L)
        assertTrue("the countdown runs $duration ms", duration in 7_100_000L..7_200_000L)
    }
}
