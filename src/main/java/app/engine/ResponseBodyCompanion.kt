package app.engine

import java.io.Closeable

/** Holds a response body's source so it can be closed when the call ends. */
class ResponseBodyCompanion(private val source: Closeable) {
    fun close() {
        source.close()
    }
}
