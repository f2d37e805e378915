/*
 * Merges coroutine contexts and hands a context to a caller stack frame. mergeContexts uses fold
 * helpers to decide whether a plain plus is enough or the contexts must be rebuilt element by
 * element. newCoroutineContext runs it on the scope's context and then adds a default dispatcher
 * when no interceptor is present. attachCallerFrame walks the continuation's caller frames to find
 * one that saves the context.
 */
package app.coroutine2

import shared.FoldFunction

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.Ref

/**
 * Each input is first folded from false with FoldFunction kind 28 into a Boolean. When both
 * results are false the contexts are simply added. Otherwise the first is refolded with kind 29,
 * and the second is rebuilt with TextFieldCore(0) only if its own flag was true.
 */
fun mergeContexts(context: CoroutineContext, d: CoroutineContext, z: Boolean): CoroutineContext {
    val hasInterceptor = context.fold(false as Any?, FoldFunction(28, 0.toByte())) as Boolean
    val schedulerContext = d.fold(false as Any?, FoldFunction(28, 0.toByte())) as Boolean
    if (!hasInterceptor && !schedulerContext) {
        return context + d
    }
    val coroutineScope = Ref.ObjectRef<CoroutineContext>().apply { element = d }
    val result = context.fold(EmptyCoroutineContext as Any?, FoldFunction(29, 0.toByte())) as CoroutineContext
    if (schedulerContext) {
        coroutineScope.element = coroutineScope.element.fold(EmptyCoroutineContext as Any?, TextFieldCore(0)) as CoroutineContext
    }
    return result + coroutineScope.element
}

fun ScopeOwner.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    val merged = mergeContexts(this.getScopeContext(), context, true)
    val default = DispatcherHolder.DEFAULT
    // The identity check skips adding the default when merged already is it, and an existing
    // interceptor is never replaced.
    return if (merged !== default && merged[ContinuationInterceptor.Key] == null)
        merged + default
    else
        merged
}

fun Continuation<*>.attachCallerFrame(context: CoroutineContext, o: Any?): ContextSavingFrame? {
    var found: ContextSavingFrame? = null
    // Any other receiver, or a context without CoroutineId.KEY, returns null without walking.
    if (this is CoroutineStackFrame && context[CoroutineId.KEY] != null) {
        // walk up the caller frames until a boundary frame or a context-saving frame is reached
        var frame: CoroutineStackFrame = this
        while (frame !is FrameBoundary) {
            frame = frame.callerFrame ?: break
            if (frame is ContextSavingFrame) {
                found = frame
                break
            }
        }
        // The start frame itself is never chosen. Only a ContextSavingFrame above it receives the
        // context and o, and a null caller ends the walk with nothing saved.
        found?.saveContext(context, o)
        return found
    }
    return found
}
