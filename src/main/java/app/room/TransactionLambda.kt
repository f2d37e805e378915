/*
 * Two-argument suspend lambda that applies a stored function. Type 0 calls it on the bound value
 * and returns Unit; any other type calls it on the connection of a RawConnectionAccessor value and
 * returns the result.
 */
package app.room

import connections.RawConnectionAccessor
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class TransactionLambda(c: Continuation<Any?>?, function1: Function1<Any?, Any?>, transacti: Int) : SuspendLambda(2, c), Function2<Any?, Continuation<Any?>, Any?> {
    val type:Int
    val m_invoke:Function1<Any?, Any?>
    var value:Any? = null
    constructor(function1: Function1<Any?, Any?>, c: Continuation<Any?>?)
    : this(c, function1, 0) {}

    /**
     * Returns a fresh instance with the same function and type and with m as its value, so each
     * invoke works on its own copy.
     */
    override fun create(m: Any?, x: Continuation<*>): Continuation<Unit?> {
        val c_TL = TransactionLambda(x as Continuation<Any?>, m_invoke, type)
        c_TL.value  = m
        return c_TL as Continuation<Unit?>
    }
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as TransactionLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(a: Result<Any?>): Any? {
        // Rethrows a failure delivered on resume before the function runs.
        a.getOrThrow()
        var value = value
        when (type) {
            0 -> {
                m_invoke(value)
                return Unit
            }
            else -> return m_invoke((value as RawConnectionAccessor).connection())
        }
    }

    init {
        this.type = transacti
        this.m_invoke = function1
    }
}
