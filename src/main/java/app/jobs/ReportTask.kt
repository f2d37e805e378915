/*
 * Timer task whose kind 0 asks a SuspendTaskLambda for a flag and, when it is set, for a list of
 * monitors, then launches a scheduled token refresh for each; any other kind reports touch-free
 * idleness to IdleManager.
 */
package app.jobs

import app.idle.IdleManager
import app.idle.IdleReason
import app.tasks.SuspendTaskLambda
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class ReportTask(private val kind: Int) : TimerTask() {
    override fun run() {
        when (kind) {
            0 -> {
                val registry = ConfigRegistry
                val ref = Ref.BooleanRef()
                // runBlocking holds the timer thread until the lambda finishes, so ref is filled
                // before it is read.
                runBlocking(block = SuspendTaskLambda(ref, null, 19))
                if (ref.element) {
                    val ref1 = Ref.ObjectRef<Any?>()
                    runBlocking(block = SuspendTaskLambda(ref1, null, 18))
                    // The element must be an ArrayList of AppMonitor or the casts throw; the
                    // launches are not awaited.
                    val iterator = (ref1.element as ArrayList<*>).iterator()
                    while (iterator.hasNext()) {
                        CoroutineScope(Dispatchers.Default).launch(block = LifecycleAction(iterator.next() as AppMonitor, 3))
                    }
                }
            }
            else -> {
                IdleManager.report(IdleReason.IDLE_WITHOUT_TOUCH)
            }
        }
    }
}
