/*
 * Holds the kind 0 scheduler bound to a Handler on the main Looper.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

public abstract class MainSchedulerHolder {
    public static final ConfiguredScheduler mainScheduler = new ConfiguredScheduler(new Handler(Looper.getMainLooper()), 0);
}
