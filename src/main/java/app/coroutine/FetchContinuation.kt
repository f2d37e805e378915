@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of SessionFetcher.fetch: resuming stores the outcome, sets the sign bit of state and re-enters fetch()
internal class FetchContinuation(
    val owner: SessionFetcher,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    /**
     * Store the outcome before re-entering fetch(), so the resumed call can read it from this
     * continuation.
     */
    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        result = outcome
        val savedMask: Int = state
        // Setting the sign bit keeps the lower bits intact, e.g. state 2 becomes Int.MIN_VALUE or
        // 2.
        val newState: Int = savedMask or Int.MIN_VALUE
        state = newState

        val fetchResult: Any? = owner.fetch(null, this)
        return fetchResult
    }
}
