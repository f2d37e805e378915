/*
 * Keeps the suspended state of AppMonitor.resumeUpdates, including a mutex and a lock reference,
 * and on resumption stores the result and re-enters resumeUpdates with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.jobs

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

internal class MonitorContinuation(private val monitor: AppMonitor, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    internal var result: Any? = null
    internal var resumeFlags: Int = 0
    internal var mutex: Mutex? = null
    internal var lastMonitor: AppMonitor? = null
    internal var lockRef: Ref.ObjectRef<Any?>? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits, as ContinuationAdapter does with its label.
        this.resumeFlags = this.resumeFlags or Int.MIN_VALUE
        return monitor.resumeUpdates(this)
    }
}
