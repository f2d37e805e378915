/*
 * Saves ClientSession.execute's state across a suspension; on resume it stores the result, sets
 * label's top bit and re-enters execute, passing itself.
 */
package app.client

import Fd.d_2
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendResumeB(@JvmField val owner: ClientSession, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {
    @JvmField var session: d_2? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.execute(null, this)
    }
}
