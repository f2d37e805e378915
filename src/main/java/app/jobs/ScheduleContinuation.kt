/*
 * Keeps the suspended state of ConfigRegistry.dispatchEvent, including an iterator position and
 * the event being dispatched, and on resumption stores the result and re-enters dispatchEvent with
 * a null first argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.jobs

import util.switchmap.LifecycleEvent
import java.util.Iterator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ScheduleContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    internal var iterator: Iterator<Any?>? = null
    internal var result: Any? = null
    internal var label: Int = 0
    internal var event: LifecycleEvent? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return ConfigRegistry.dispatchEvent(null, this)
    }
}
