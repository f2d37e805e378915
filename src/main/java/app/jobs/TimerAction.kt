/*
 * Runs one timer or registry step for a monitor, picked by kind: stopping its timer, starting one,
 * or removing it from or adding it to ConfigRegistry's monitor list. Each step changes shared
 * state only while holding the matching mutex, the monitor's for its timer and the registry's for
 * the list.
 */
package app.jobs

import android.os.Handler
import android.os.Looper
import app.callbacks2.TimerCallback
import app.filters.MonitorFilter
import app.runtime.RecomposerRunner
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TimerAction(
    private val owner: AppMonitor,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val m = owner.mutex
                m.lock()
                try {
                    owner.timer?.cancel()
                    owner.timer = null
                } finally {
                    m.unlock()
                }
                // Launched after the mutex is released and not awaited, so this block returns Unit
                // at once.
                CoroutineScope(Dispatchers.Default).launch(block = RecomposerRunner(owner, null, 5))
                return Unit
            }
            1 -> {
                val m = owner.mutex
                m.lock()
                try {
                    // An existing timer is kept, so repeated calls create at most one; if posting
                    // fails the exception is swallowed and the timer field stays set.
                    if (owner.timer == null) {
                        try {
                            val timer = Timer()
                            owner.timer = timer
                            Handler(Looper.getMainLooper()).post(TimerCallback(15, timer, owner))
                        } catch (ignored: Exception) {}
                    }
                    return Unit
                } finally {
                    m.unlock()
                }
            }
            // Kinds 2 and 3 remove the monitor from and add it to the registry
            2 -> {
                val m = ConfigRegistry.mutex
                m.lock()
                try {
                    // Returns the Boolean from removeAll, true when at least one entry was
                    // removed.
                    return ConfigRegistry.monitors.removeAll(MonitorFilter(owner, 10))
                } finally {
                    m.unlock()
                }
            }
            else -> {
                val m = ConfigRegistry.mutex
                m.lock()
                try {
                    return ConfigRegistry.monitors.add(owner)
                } finally {
                    m.unlock()
                }
            }
        }
    }
}
