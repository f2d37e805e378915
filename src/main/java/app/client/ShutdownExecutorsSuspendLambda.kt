/*
 * Waits for the client session's job to end, then stops each executor holder's worker and shuts
 * its thread pool down.
 */
package app.client

import app.engine.ExecutorHolder
import java.util.concurrent.ThreadPoolExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ShutdownExecutorsSuspendLambda(val self: ClientSession) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val this_2 = self
        val sessions = this_2.sessions
        try {
            // The !! throws when the session context carries no Job.
            val element2 = this_2.context[Job]!!
            element2.join()
        } finally {
            // Once the session's job is over, or waiting for it failed, stop every executor holder
            for (entry in sessions.entries) {
                val executorHolder = entry.value as ExecutorHolder
                executorHolder.worker.stop()
                (executorHolder.executorSource.get() as ThreadPoolExecutor).shutdown()
            }
        }
    }
}
