/*
 * Runs as a coroutine block that applies the payload source to the monitor; every kind value leads
 * to the same applyPayload call.
 */
package app.jobs

import app.payload.PayloadSource
import kotlinx.coroutines.CoroutineScope

internal class CheckAction(
    private val monitor: AppMonitor,
    private val source: PayloadSource,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        if (kind != 0) {
            monitor.applyPayload(source)
            return
        }
        monitor.applyPayload(source)
    }
}
