/*
 * Exposes the main-thread scheduler through a static field filled once at class initialization. A
 * null or failed lookup is rethrown through Exceptions.propagate, so the class fails to
 * initialize, and getScheduler repeats the null check on each call.
 */
package app.scheduler;

import app.reactive.Scheduler;

import app.errors.Exceptions;

public abstract class Schedulers {

    public static final Scheduler scheduler;

    static {
        ConfiguredScheduler configured = null;

        try {
            configured = MainSchedulerHolder.mainScheduler;
            if (configured == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
        scheduler = configured;
    }

    public static Scheduler getScheduler() {
        final Scheduler s = scheduler;
        if (s == null) {
            throw new NullPointerException("scheduler == null");
        }
        return s;
    }
}
