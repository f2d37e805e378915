/*
 * Continuation for a suspended ConfigBuilder.update call. On resume it stores the result, sets the
 * sign bit of upset and calls update again on the same builder, passing itself as the
 * continuation.
 */
package app.chart

import drawing.ConfigBuilder
import drawingmodel.DrawingModel
import kotlin.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation(a: ConfigBuilder, c: ContinuationImpl) : ContinuationImpl(c) {
    val businessXY: ConfigBuilder = a
    var builder: ConfigBuilder? = null
    var drawingModel: DrawingModel? = null
    var result: Any? = null
    var upset: Int = 0

    override fun invokeSuspend(a: Result<Any?>): Any? {
        this.result = a;
        upset = upset or (Int.MIN_VALUE);
        return businessXY.update(null, 0f, this as ContinuationImpl);
    }

}
