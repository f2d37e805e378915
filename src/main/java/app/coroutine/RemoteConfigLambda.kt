package app.coroutine

import android.os.Build
import android.util.Log
import config.PagingMessage
import flow.ProcessState
import app.runtime.LifecycleState
import startup.SessionInitState
import update.SessionUpdate
import update.SessionUpdateStarted
import kotlin.collections.IndexedValue

// Throws ClassCastException when the session info carries an attribute under AttributeKeys.sessionKey
internal fun checkSessionAttribute(update: SessionInitState): Nothing? {
    val session = update.currentSession()
    val info = session.sessionInfo()
    val result = info.attributes.get(AttributeKeys.sessionKey)
    // Any non-null attribute throws, whatever its type; absence returns null.
    if (result != null) {
        throw ClassCastException()
    }
    return null
}

// Logs the remote config fetch failure under the "FirebaseSessions" tag
internal fun logRemoteConfigError(message: String) {
    Log.e("FirebaseSessions", "Error failed to fetch the remote configs: $message")
}

// Predicate for LifecycleState.ShutDown
internal fun isShutDown(state: LifecycleState): Boolean {
    return state == LifecycleState.ShutDown
}

// Predicate for updates other than SessionUpdateStarted
internal fun isNotStartedUpdate(update: SessionUpdate): Boolean {
    return update !is SessionUpdateStarted
}

// Predicate for ProcessState
internal fun isNotStarted(state: ProcessState): Boolean {
    // True for every state except START.
    return state != ProcessState.START
}

// Predicate checking if an IndexedValue is present
internal fun isPresent(value: IndexedValue<Any?>?): Boolean {
    // A null IndexedValue counts as absent.
    return value != null
}

// Builds the "Sent" message when verbose Paging logging is enabled
internal fun logPagingMessage(message: PagingMessage) {
    if (Build.ID != null) {
        // Level 2 is Log.VERBOSE, checked only when Build.ID is non-null.
        if (Log.isLoggable("Paging", 2)) {
            "Sent $message"
        }
    }
}
