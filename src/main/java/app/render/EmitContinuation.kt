/*
 * Holds the suspended state of a call to EmittingCollector.emit; on resumption it keeps the
 * incoming result, flags the label and re-enters emit, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.render

import flow.EmittingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation(
    val collector: EmittingCollector,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var resultValue: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        resultValue = result
        // The high bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
