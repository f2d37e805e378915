/*
 * Stand-in for the Selrotia marketing SDK's request flusher (the rest of the SDK beside the classes
 * in src/main/java; not served by the registry). It owns the scheduler it is started with and
 * shuts it down on stop; it sends nothing, so queued requests stay in the RequestStore.
 */
package com.selrotia.androidsdk;

import androidx.annotation.NonNull;

import java.util.concurrent.ScheduledExecutorService;

class HttpRequestFlusher {
    @NonNull
    final RequestStore requestStore;
    @NonNull
    final HttpHelper httpHelper;
    @NonNull
    final Selrotia selrotia;

    private ScheduledExecutorService executor;

    HttpRequestFlusher(@NonNull final RequestStore requestStore, @NonNull final HttpHelper httpHelper,
                       @NonNull final Selrotia selrotia) {
        this.requestStore = requestStore;
        this.httpHelper = httpHelper;
        this.selrotia = selrotia;
    }

    synchronized void start(@NonNull final ScheduledExecutorService executor) {
        this.executor = executor;
    }

    synchronized void stop() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }
}
