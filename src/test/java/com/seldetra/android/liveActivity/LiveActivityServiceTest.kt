package com.seldetra.android.liveActivity

import android.app.Application
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The sales-token live activity, a foreground countdown notification. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class LiveActivityServiceTest {

    /** The countdown shows in the foreground with its Close action and, once run out, takes itself down. */
    @Test
    fun theCountdownShowsAndEndsOnItsOwn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveActivityService::class.java)
            .putExtra(LiveActivityService.EXTRA_TIMER_DURATION, 3000L)
            .putExtra(LiveActivityService.EXTRA_TEXT_MAIN, "Your pair is held for you")
        val service = shadowOf(Robolectric.buildService(LiveActivityService::class.java, intent).create().startCommand(0, 1).get())
        assertEquals("Close", service.lastForegroundNotification.actions.single().title)

        val end = System.currentTimeMillis() + 15_000
        while (!service.isStoppedBySelf) {
            check(System.currentTimeMillis() < end) { "the countdown never ended" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(50)
        }
        assertTrue(service.isForegroundStopped)
    }

    /** A countdown of a day or more shows whole days, as the sales token's remaining time does. */
    @Test
    fun aCountdownOfDaysShowsDays() {
        val service = Robolectric.buildService(LiveActivityService::class.java).get()
        assertEquals("2 days", service.formatDuration(2 * 86_400_000L + 3_600_000L))
        assertEquals("1 day", service.formatDuration(86_400_000L))
    }
}
