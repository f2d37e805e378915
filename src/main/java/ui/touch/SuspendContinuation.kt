/*
 * Continuation for a suspending function of TouchOverlayView. On resumption it stores the outcome,
 * sets the sign bit of label, and calls continueWork again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.touch

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation(
    val owner: ui.touch.TouchOverlayView,
    continuation: ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        this.result = outcome
        label = label or Int.MIN_VALUE
        owner.continueWork(null, this)
        return COROUTINE_SUSPENDED
    }
}
