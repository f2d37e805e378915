package app.coroutine

import config.ConfigFetcher
import flow.ValueCollector
import scope.ScopeData
import session.SessionEvent

// Error handler lambda; the collector and the error are ignored
internal fun handleError(
    fetcher: ConfigFetcher,
    collector: ValueCollector,
    error: Throwable,
) {
}

// Throws ClassCastException when the scope carries an attribute under AttributeKeys.scopeKey
internal fun checkScopeAttribute(scope: ScopeData, event: SessionEvent): Nothing? {
    val result = scope.attributes.get(AttributeKeys.scopeKey)
    // Only presence matters: any non-null value, whatever its type, throws.
    if (result != null) {
        throw ClassCastException()
    }
    // Never returns a non-null value.
    return null
}
