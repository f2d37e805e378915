/*
 * Feeds pushes straight into BaseFirebaseNotificationService's onMessageReceived and checks what
 * lands in the fixture database. Each test subclasses the service, overriding
 * makeLiveNotificationSalesToken with a no-op so no system notification is posted. Before any
 * message is delivered, the test assigns the repositories and analytics helper that injection
 * would otherwise set. It then waits on the main thread until the expected rows exist, because
 * storing happens off the calling path.
 */
package com.seldetra.core.android.notifications

import android.app.Application
import com.google.firebase.messaging.RemoteMessage
import com.seldetra.core.android.common.di.CommonModule
import com.seldetra.core.android.notifications.repo.NotificationRepository
import com.seldetra.core.android.notifications.service.BaseFirebaseNotificationService
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.raffle.repo.RaffleRepository
import com.seldetra.core.android.testing.ShopFixture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A push reaching the app's messaging service (the sales-token reminder it leads to: SalesTokenReminderTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class PushAndReminderTest {
    /**
     * The fixture signs in during construction, so a push addressed to a user is handled with a
     * customer signed in.
     */
    private val shop = ShopFixture("push-test.db").apply { signIn() }
    private val db = shop.db

    @After
    fun tearDown() = shop.close()

    /** A won drawing's sales_token push lands in the inbox and its token is stored for the purchase window. */
    @Test
    fun aSalesTokenPushIsStoredInTheInboxAndAsToken() {
        // The messaging service's shared part, given what Hilt injects.
        val service = object : BaseFirebaseNotificationService() {
            // A no-op, so the test observes only what is stored, not a live notification.
            override fun makeLiveNotificationSalesToken(salesToken: SalesToken) {}
        }
        // These fields are set by hand, and they must all be set before onMessageReceived, which
        // reads them.
        service.raffleRepository = RaffleRepository(db.storeDao(), db.raffleDao(), db.raffleEnrolledDao(), db.rafflePushDataDao(),
            db.onlineProductDao(), db.salesTokenDao(), shop.service, shop.errorHandler, shop.analytics, CommonModule().provideRaffleConfig())
        service.notificationRepository = NotificationRepository(db.notificationDao(), db.salesTokenDao(), db.onlineProductDao(),
            shop.service, shop.errorHandler, shop.analytics, db.rafflePushDataDao(), db.raffleEnrolledDao())
        service.analyticsHelper = shop.analytics

        // A data-only message whose type is sales_token. It carries both the inbox text (title and
        // message) and the token fields (tokenForBuy, configurableSKU, raffleId).
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(
            "title" to "You won", "message" to "Buy your pair now", "raffleId" to "2", "type" to "sales_token",
            "userId" to "jane@example.com", "token" to "push-1", "tokenForBuy" to "ST-WIN-1", "configurableSKU" to "RH-300"
        )).build())

        // Both tables are polled together, since the inbox row and the token row may be written at
        // different times.
        shop.awaitMain { runBlocking { db.salesTokenDao().getSalesTokens().isNotEmpty() && db.notificationDao().getAllNotificationMessages().isNotEmpty() } }
        // single() also asserts that exactly one inbox row was written for the one push.
        assertEquals("You won", runBlocking { db.notificationDao().getAllNotificationMessages() }.single().title)
        // The stored token keeps the push's tokenForBuy value.
        assertEquals("ST-WIN-1", runBlocking { db.salesTokenDao().getSalesTokens() }.single().tokenForBuy)
    }

    /** A push with only a notification payload (no data) is kept in the inbox with its title. */
    @Test
    fun aNotificationOnlyPushIsStoredInTheInbox() {
        val service = object : BaseFirebaseNotificationService() {
            override fun makeLiveNotificationSalesToken(salesToken: SalesToken) {}
        }
        service.notificationRepository = NotificationRepository(db.notificationDao(), db.salesTokenDao(), db.onlineProductDao(),
            shop.service, shop.errorHandler, shop.analytics, db.rafflePushDataDao(), db.raffleEnrolledDao())
        // Only the notification repository and analytics are assigned for this push.
        service.analyticsHelper = shop.analytics

        // With gcm.n.e set to "1", the messaging library treats the gcm.n.* entries as a
        // notification payload, giving it a title and body but no app data.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(
            "gcm.n.e" to "1", "gcm.n.title" to "Weekend drop", "gcm.n.body" to "New colours are in"
        )).build())

        // The test waits until the inbox has a row before reading it.
        shop.awaitMain { runBlocking { db.notificationDao().getAllNotificationMessages().isNotEmpty() } }
        assertEquals("Weekend drop", runBlocking { db.notificationDao().getAllNotificationMessages() }.single().title)
    }
}
