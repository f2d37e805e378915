package com.seldetra.core.android.notifications

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.android.service.SeldetraFirebaseNotificationService
import com.seldetra.core.android.testing.MainScreen
import com.seldetra.core.android.testing.ShopFixture
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The sales-token expiry reminder, through the WorkManager the app's manifest initialises at process start.
 */
@RunWith(AppTestRunner::class)
class SalesTokenReminderTest {
    private val shop = ShopFixture("reminder-test.db").apply { signIn() }

    @After
    fun tearDown() = shop.close()

    /**
     * A sales_token push reaching the booted main screen has it schedule the token's reminder, which posts the
     * finish message before the token ends.
     */
    @Test
    fun theExpiryReminderFiresBeforeTheTokenEnds() {
        // Under Robolectric the process name differs from the app's, and WorkManager would then leave delayed
        // work to the system's job scheduler alone.
        shop.app.applicationInfo.processName = Application.getProcessName()
        val main = MainScreen(shop)
        val ends = DateTime.now(DateTimeZone.forID("America/Los_Angeles")).plusSeconds(62)
            .toString(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
        Robolectric.buildService(SeldetraFirebaseNotificationService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(
                "title" to "You won", "message" to "Buy your pair now", "raffleId" to "2", "type" to "sales_token",
                "userId" to "jane@example.com", "token" to "push-7", "tokenForBuy" to "ST-WIN-7", "configurableSKU" to "RH-300",
                "expirationDate" to ends, "finishAlertTimeout" to "60", "finishAlertMessage" to "Your token ends in a minute"
            )).build())

        val notifications = shadowOf(shop.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        main.await { notifications.allNotifications.any { it.extras.getString(Notification.EXTRA_TEXT) == "Your token ends in a minute" } }
        main.close()
    }
}
