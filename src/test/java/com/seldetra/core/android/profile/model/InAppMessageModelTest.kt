/*
 * Checks how stored push messages become inbox entries. Each NotificationMessage is converted by
 * fromSavedMessage, and the converted list is then ordered by sortSavedMessages; Hawk is
 * initialised before any conversion runs.
 */
package com.seldetra.core.android.profile.model

import android.app.Application
import com.orhanobut.hawk.Hawk
import com.seldetra.core.android.notifications.model.NotificationMessage
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Stored push messages as the inbox shows them (raffle kinds, expiry, order). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class InAppMessageModelTest {

    @Test
    fun raffleMessagesAreMarkedAndExpiredOnesGoLast() {
        Hawk.init(RuntimeEnvironment.getApplication(), "HAWK")
        // This is the one reference time for both messages. Every date is an offset from it, so
        // one message expired a day ago and the other expires in a day, whatever the clock reads.
        val now = DateTime.now()
        val expired = NotificationMessage(title = "Old sale", bodyText = "Ended", type = "",
            saveDate = now.minusDays(3).millis, expirationDate = now.minusDays(1).millis)
        // The type "sales_token" is what the test expects to become RAFFLE, while the empty type
        // on the first message is expected to give USUAL_NOTIFICATION.
        val token = NotificationMessage(title = "You won", bodyText = "Buy it now", type = "sales_token",
            saveDate = now.minusHours(1).millis, expirationDate = now.plusDays(1).millis)

        // The token message comes first in the result even though it is given second, because the
        // expired message is ordered after the live one.
        val inbox = InAppMessageModel.sortSavedMessages(listOf(expired, token).map { InAppMessageModel.fromSavedMessage(it) })

        assertEquals(listOf("You won", "Old sale"), inbox.map { it.title })
        assertEquals(NotificationType.RAFFLE, inbox[0].notificationType)
        assertTrue(inbox[0].isNotViewedMessage)
        assertTrue(inbox[1].isExpired)
        assertEquals(NotificationType.USUAL_NOTIFICATION, inbox[1].notificationType)
    }
}
