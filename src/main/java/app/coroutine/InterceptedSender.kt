package app.coroutine

import scope.ScopeData

// EventSender that passes each send to the interceptor together with the next sender
internal class InterceptedSender(
    private val interceptor: suspend EventSender.(ScopeData) -> Any,
    private val nextSender: EventSender,
) : EventSender {
    override suspend fun send(scope: ScopeData): Any {
        // nextSender becomes the receiver, so the interceptor decides whether and how to forward.
        return interceptor.invoke(nextSender, scope)
    }
}
