/*
 * Saves ClientSession.executeRequest's context, session and state across suspensions; on resume it
 * stores the result, sets label's top bit and re-enters executeRequest with four nulls and itself
 * as the continuation.
 */
package app.client

import Fd.d_2
import Pd.d_2 as StateD
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendResumeI(@JvmField val owner: ClientSession, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {
    @JvmField var context: CoroutineContext? = null
    @JvmField var session: d_2? = null
    @JvmField var state: StateD? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.executeRequest(null, null, null, null, this)
    }
}
