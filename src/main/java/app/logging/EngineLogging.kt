package app.logging

import android.util.Log

/** Logger of the HTTP client engine. */
object EngineLogging {
    val logger = EngineLogger("HttpClientEngine")
}

/** Writes the engine's trace messages to the log under [tag]. */
class EngineLogger(private val tag: String) {
    fun trace(message: String) {
        Log.v(tag, message)
    }
}
