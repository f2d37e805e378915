package app.checkout.compose;

import android.util.Log;

public abstract class LogWrapper {

    /**
     * Minimum priority logged. 5 equals Log.WARN, so warnings and errors pass and lower levels are
     * dropped.
     */
    public static int level = 5;

    public static boolean isLoggable(int logLevel) {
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
