package app.sessions

/** The stored session data: the current session and what is kept about the app's background time and processes. */
data class SessionData(val sessionDetails: Any?, val backgroundTime: Any?, val processDataMap: Any?)
