/*
 * Clears shared state under a lock, chosen by kind. Kind 0 resets every callback in toInit while
 * holding toInit's mutex. Any other kind, while holding loadConsentedPurposes, gives each key of
 * loadConstraintMaps.buffers a new empty list.
 */
package app.jobs

import app.touch.TouchTracker.loadConsentedPurposes
import app.touch.TouchTracker.loadConstraintMaps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation

class CacheCleaner(
    arity: Int,
    val kind: Int,
    continuation: Continuation<Unit>?,
) {

    suspend fun invoke(scope: CoroutineScope) {

        when (kind) {
            0 -> {
                toInit.mutex.withLock {
                    toInit.callbacks.forEach {
                        it.reset()
                    }
                }
            }
            else -> {
                loadConsentedPurposes.withLock {
                    loadConstraintMaps.buffers.keys.forEach {
                        // Keys stay and each value is replaced rather than emptied, so any holder
                        // of an old list still sees its old contents.
                        loadConstraintMaps.buffers[it] = arrayListOf()
                    }
                }
            }
        }
    }
}
