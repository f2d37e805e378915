package app.logging;

import app.adapter.ScrollableAdapter;

import android.util.Log;

public final class CrashlyticsLogReporter implements LogReporter {

    // Only queries whether debug logging is enabled; nothing is logged.
    @Override
    public void log(ScrollableAdapter action) {
        // The returned flag is discarded, so the action is never used.
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
    }
}
