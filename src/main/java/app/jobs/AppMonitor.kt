package app.jobs

/** A monitored app, known by its info. */
class AppMonitor(val info: AppInfo)

/** What identifies a monitored app. */
data class AppInfo(val id: String)
