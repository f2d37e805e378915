/*
 * Each function passes the processor's data and the event to the transform, then gives a non-null
 * SessionEvent result to processor.process; transformChecked first drops events that are not
 * SessionEvent.
 */
package app.coroutine

import processor.EventProcessor
import session.SessionEvent

// When no type check is needed
internal suspend fun transformUnchecked(
    processor: EventProcessor,
    event: Any?,
    transform: suspend (Any?, Any?) -> Any?,
) {
    // A non-null result that is not a SessionEvent makes this cast throw ClassCastException.
    val transformed: SessionEvent? = transform(processor.data, event) as SessionEvent?
    if (transformed != null) {
        processor.process(transformed)
    }
}

// When a type check is needed
internal suspend fun transformChecked(
    processor: EventProcessor,
    event: Any?,
    transform: suspend (Any?, Any?) -> Any?,
) {
    if (event is SessionEvent) {
        val transformed: SessionEvent? = transform(processor.data, event) as SessionEvent?
        if (transformed != null) {
            processor.process(transformed)
        }
    }
}
