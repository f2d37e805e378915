package app.sessions

/** Reads and writes the stored session data; [store] makes a new session. */
class SessionDataSerializer(val store: SessionFactory)

/** Makes a session following [previous] (null for the first one). */
fun interface SessionFactory {
    fun create(previous: Any?): Any
}
