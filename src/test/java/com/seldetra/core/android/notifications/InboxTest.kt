/*
 * Checks the inbox against the notification DAO. Three messages are inserted directly, and a
 * NotificationRepository built over the fixture's DAOs and service is passed to a
 * NotificationsViewModel. The test loads the stored messages and expects only the signed-in
 * customer's, newest first. It then deletes one and opens a second view model over the same
 * repository to show the deletion was kept.
 */
package com.seldetra.core.android.notifications

import android.app.Application
import com.seldetra.core.android.base_ui.fragment.profile.NotificationsViewModel
import com.seldetra.core.android.notifications.model.NotificationMessage
import com.seldetra.core.android.notifications.repo.NotificationRepository
import com.seldetra.core.android.testing.ShopFixture
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The inbox lists the signed-in customer's stored messages, newest first, and a removed one goes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class InboxTest {
    /**
     * The fixture signs in while it is being built, so the customer is already set when the view
     * models read the inbox.
     */
    private val shop = ShopFixture("inbox-test.db").apply { signIn() }
    private val db = shop.db

    @After
    fun tearDown() = shop.close()

    @Test
    fun inboxListsTheCustomersMessagesAndRemovesOne() {
        // All save dates are taken from one instant, so their order is fixed: 2 h ago, 1 h ago,
        // then now.
        val now = DateTime.now()
        runBlocking {
            // As the messaging service stores pushes: one for Jane, an older one, and one for another customer.
            db.notificationDao().insertNotificationMessage(NotificationMessage(title = "Sale", bodyText = "Half off",
                saveDate = now.minusHours(2).millis, userEmail = "jane@example.com", type = ""))
            // This message is newer than "Sale" by an hour, which is why it leads the expected
            // list.
            db.notificationDao().insertNotificationMessage(NotificationMessage(title = "New drop", bodyText = "Out now",
                saveDate = now.minusHours(1).millis, userEmail = "jane@example.com", type = ""))
            // This message is the newest one, but it belongs to another address, so the inbox is
            // expected to leave it out.
            db.notificationDao().insertNotificationMessage(NotificationMessage(title = "Not yours", bodyText = "Hi John",
                saveDate = now.millis, userEmail = "john@example.com", type = ""))
        }
        val notifications = NotificationRepository(db.notificationDao(), db.salesTokenDao(), db.onlineProductDao(),
            shop.service, shop.errorHandler, shop.analytics, db.rafflePushDataDao(), db.raffleEnrolledDao())
        val inbox = NotificationsViewModel(notifications)
        inbox.getStoredInAppMessage()
        shop.awaitMain { inbox.notificationLiveData.value != null }
        // The expected order is newest first, and John's message is absent.
        assertEquals(listOf("New drop", "Sale"), inbox.notificationLiveData.value!!.map { it.title })

        // last() is the oldest listed message, "Sale".
        inbox.deleteAndUpdateInAppMessages(inbox.notificationLiveData.value!!.last())
        shop.awaitMain { inbox.notificationRemoved.value != null }
        // After one deletion the view model is expected to report 1.
        assertEquals(1, inbox.notificationRemoved.value)
        // A fresh view model reads the stored messages again, so this checks the database, not
        // state held in the old view model.
        val reopened = NotificationsViewModel(notifications)
        reopened.getStoredInAppMessage()
        shop.awaitMain { reopened.notificationLiveData.value != null }
        assertEquals(listOf("New drop"), reopened.notificationLiveData.value!!.map { it.title })
    }
}
