/*
 * Maps an integer kind to one lifecycle step on a monitor: start, reload, a token refresh tagged
 * with a LifecycleEvent, or pausing and resuming updates. Exceptions from token refreshes are
 * swallowed, so the steps after them still run.
 */
package app.jobs

import kotlinx.coroutines.CoroutineScope
import util.switchmap.LifecycleEvent

internal class LifecycleAction(
    private val monitor: AppMonitor,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        when (kind) {
            0 -> monitor.start()
            1 -> {
                try {
                    // The challenge is completed even when this refresh throws, because the
                    // exception is caught here.
                    monitor.refreshToken(LifecycleEvent.MISSING_TOKEN_AFTER_CHALLENGE_SOLVED)
                } catch (ignored: Exception) {}
                monitor.completeChallenge()
            }
            2 -> monitor.reload()
            3 -> {
                try {
                    monitor.refreshToken(LifecycleEvent.TOKEN_SCHEDULED_UPDATE)
                } catch (ignored: Exception) {}
            }
            4 -> {
                val state = monitor.state
                // With status 0 the monitor is started again; otherwise a present token is
                // refreshed only when stale, e.g. timestamp 1000 and now 62000 give 61000 < 62000,
                // so it refreshes; with no token nothing happens.
                if (state.status == 0) {
                    this.monitor.start()
                } else if (state.token != null) {
                    try {
                        // Refresh only when the token is older than one minute
                        if (state.tokenTimestamp + 60000 < System.currentTimeMillis()) {
                            this.monitor.refreshToken(LifecycleEvent.APP_RETURNS_FROM_BACKGROUND)
                        }
                    } catch (ignored: Exception) {}
                }
            }
            5 -> monitor.pauseUpdates(LifecycleEvent.APP_WENT_TO_BACKGROUND)
            6 -> monitor.resumeUpdates()
            else -> {
                // Any kind outside 0 to 6 resumes updates, but only when a token exists.
                if (monitor.state.token != null) {
                    this.monitor.resumeUpdates()
                }
            }
        }
    }
}
