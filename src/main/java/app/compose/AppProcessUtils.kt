package app.compose

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import java.util.concurrent.atomic.AtomicLong

/**
 * Checks whether the application is currently running in the foreground.
 * Uses [ActivityManager.RunningAppProcessInfo] to retrieve the list of running processes
 * and checks if the current process is marked as [ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND].
 *
 * @param context The [Application] context.
 * @return `true` if the app is in the foreground or the check fails, `false` otherwise.
 */
fun isAppInForeground(context: Application): Boolean {
    // Any exception while querying yields true, as documented; a failed check counts as
    // foreground.
    return try {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list yields false, not the fallback true.
        val appProcesses: List<ActivityManager.RunningAppProcessInfo>? = activityManager.runningAppProcesses
            ?: return false

        val packageName = context.packageName
        for (appProcess in appProcesses!!) {
            // The process name must equal the package name exactly, so a process named like
            // "package:remote" does not count.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                appProcess.processName == packageName
            ) {
                return true
            }
        }
        false
    } catch (e: Exception) {
        true
    }
}

/**
 * Adds [n] to [requested], capping the result at [Long.MAX_VALUE].
 * A value of [Long.MAX_VALUE] is left unchanged.
 */
fun addCapped(requested: AtomicLong, n: Long) {
    while (true) {
        val current = requested.get()
        if (current == Long.MAX_VALUE) {
            return
        }
        // Overflow wraps to negative and is capped: current = Long.MAX_VALUE - 1 with n = 5 gives
        // Long.MAX_VALUE. A capped value is never lowered again.
        var update = current + n
        if (update < 0L) {
            update = Long.MAX_VALUE
        }
        if (requested.compareAndSet(current, update)) {
            return
        }
    }
}

/**
 * Subtracts [n] from [requested]; a negative result is reported and replaced by zero.
 * A value of [Long.MAX_VALUE] is left unchanged.
 */
fun subtractProduced(requested: AtomicLong, n: Long) {
    while (true) {
        val current = requested.get()
        if (current == Long.MAX_VALUE) {
            return
        }
        // current = 3 with n = 5 gives -2, which is reported and stored as 0.
        var update = current - n
        if (update < 0L) {
            ErrorReporter.report(IllegalStateException("More produced than requested: $update"))
            update = 0L
        }
        if (requested.compareAndSet(current, update)) {
            return
        }
    }
}
