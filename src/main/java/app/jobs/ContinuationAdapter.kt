/*
 * Keeps the suspended state of AppMonitor.start, and on resumption stores the value and re-enters
 * start with itself; the suppression lets it extend the library-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.jobs

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContinuationAdapter(private val owner: AppMonitor, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var value: Any? = null
    var label: Int = 0
    var lastMonitor: AppMonitor? = null

    override fun invokeSuspend(value: Any?): Any? {
        this.value = value
        // Sets the sign bit and keeps the low bits, so label 2 becomes Int.MIN_VALUE or 2.
        this.label = this.label or Int.MIN_VALUE
        return owner.start(this)
    }
}
