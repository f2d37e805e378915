/*
 * Forwards errors and warnings to android.util.Log only when the static level threshold allows
 * that priority, and each call goes through isLoggable.
 */
package app.checkout.compose;

import android.util.Log;

public abstract class LogWrapper {

    /**
     * Minimum priority logged: warnings and errors pass and lower levels are dropped.
     */
    public static int level = Log.WARN;

    public static boolean isLoggable(int logLevel) {
        // A message passes when its priority is at least level. With the default Log.WARN (5),
        // ERROR (6) passes, and raising level to 7 silences both kinds.
        return level <= logLevel;
    }

    public static void logError(String tag, String msg) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, msg);
        }
    }

    public static void logErrorWithCause(String tag, String msg, Throwable cause) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, msg, cause);
        }
    }

    public static void logWarning(String tag, String msg) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, msg);
        }
    }
}
