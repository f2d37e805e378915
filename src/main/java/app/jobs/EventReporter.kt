/*
 * Maps kind to a lifecycle event and reports it through toInit: 0 gives CAPACITY_IS_FULL, 1 gives
 * FIRST_TOUCH_EVENT and any other value SCHEDULED_REPORT. TaskRunner launches it with kinds 2, 0
 * and 1.
 */
package app.jobs

import util.switchmap.LifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class EventReporter(
    arity: Int,
    val kind: Int,
    continuation: Continuation<Unit>?,
) {

    suspend fun invoke(scope: CoroutineScope) {
        val event = when (kind) {
            0 -> LifecycleEvent.CAPACITY_IS_FULL
            1 -> LifecycleEvent.FIRST_TOUCH_EVENT
            else -> LifecycleEvent.SCHEDULED_REPORT
        }
        toInit.report(event)
    }

    // Variant 3 takes a count and tells whether it is positive.
    suspend fun invoke(count: Int): Boolean {
        return count > 0
    }
}
