package com.seldetra.core.android.notifications

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.seldetra.android.worker.createSalesTokenWorker
import com.seldetra.core.android.common.di.CommonModule
import com.seldetra.core.android.notifications.repo.NotificationRepository
import com.seldetra.core.android.notifications.service.BaseFirebaseNotificationService
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.raffle.repo.RaffleRepository
import com.seldetra.core.android.testing.ShopFixture
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.Executors

/**
 * R1: a push reaching the app's messaging service; H11: the sales-token expiry reminder through WorkManager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class PushAndReminderTest {
    private val shop = ShopFixture("push-test.db").apply { signIn() }
    private val db = shop.db

    @After
    fun tearDown() = shop.close()

    /** R1: a won drawing's sales_token push lands in the inbox and its token is stored for the purchase window. */
    @Test
    fun aSalesTokenPushIsStoredInTheInboxAndAsToken() {
        // The messaging service's shared part, given what Hilt injects.
        val service = object : BaseFirebaseNotificationService() {
            override fun makeLiveNotificationSalesToken(salesToken: SalesToken) {}
        }
        service.raffleRepository = RaffleRepository(db.storeDao(), db.raffleDao(), db.raffleEnrolledDao(), db.rafflePushDataDao(),
            db.onlineProductDao(), db.salesTokenDao(), shop.service, shop.errorHandler, shop.analytics, CommonModule().provideRaffleConfig())
        service.notificationRepository = NotificationRepository(db.notificationDao(), db.salesTokenDao(), db.onlineProductDao(),
            shop.service, shop.errorHandler, shop.analytics, db.rafflePushDataDao(), db.raffleEnrolledDao())
        service.analyticsHelper = shop.analytics

        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(
            "title" to "You won", "message" to "Buy your pair now", "raffleId" to "2", "type" to "sales_token",
            "userId" to "jane@example.com", "token" to "push-1", "tokenForBuy" to "ST-WIN-1", "configurableSKU" to "RH-300"
        )).build())

        shop.awaitMain { runBlocking { db.salesTokenDao().getSalesTokens().isNotEmpty() && db.notificationDao().getAllNotificationMessages().isNotEmpty() } }
        assertEquals("You won", runBlocking { db.notificationDao().getAllNotificationMessages() }.single().title)
        assertEquals("ST-WIN-1", runBlocking { db.salesTokenDao().getSalesTokens() }.single().tokenForBuy)
    }

    /** H11: a received token schedules its reminder, which posts the finish message before the token expires. */
    @Test
    fun theExpiryReminderFiresBeforeTheTokenEnds() {
        // Under Robolectric the process name differs from the app's, and WorkManager would then leave delayed
        // work to the system's job scheduler alone.
        shop.app.applicationInfo.processName = Application.getProcessName()
        runCatching {
            WorkManager.initialize(shop.app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        }
        val ends = DateTime.now(DateTimeZone.forID("America/Los_Angeles")).plusSeconds(62)
            .toString(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
        SalesToken(id = 7, expirationDate = ends, finishAlertTimeout = 60, finishAlertMessage = "Your token ends in a minute")
            .createSalesTokenWorker(shop.app)

        val work = WorkManager.getInstance(shop.app)
        val end = System.currentTimeMillis() + 20_000
        while (work.getWorkInfosForUniqueWork("SALES_TOKEN_JOB + 7").get().singleOrNull()?.state != WorkInfo.State.SUCCEEDED) {
            check(System.currentTimeMillis() < end) { "the reminder never ran" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
        }
        val posted = shadowOf(shop.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals("Your token ends in a minute", posted.single().extras.getString(Notification.EXTRA_TEXT))
    }
}
