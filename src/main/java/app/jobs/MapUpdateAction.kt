/*
 * Replaces the monitor's attributes (nonzero kind) or parameters (kind 0) with the given map while
 * holding the monitor's mutex.
 */
package app.jobs

import kotlinx.coroutines.CoroutineScope

internal class MapUpdateAction(
    private val owner: AppMonitor,
    private val newMap: HashMap<Any?, Any?>,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        val m = owner.mutex
        // Serialises the swap with other code holding this mutex, such as TimerAction's timer
        // changes.
        m.lock()
        try {
            val state = owner.state
            if (kind != 0) {
                state.attributes = newMap
            } else {
                state.parameters = newMap
            }
        } finally {
            m.unlock()
        }
    }
}
