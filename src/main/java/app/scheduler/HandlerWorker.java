/*
 * Posts runnables to one Handler as asynchronous delayed messages tagged with the worker itself,
 * so dispose can remove all of them at once; after dispose, schedule returns an empty disposable.
 */
package app.scheduler;

import app.disposable.Disposable;
import app.dispose.EmptyDisposable;
import app.reactive.Worker;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

// handler worker - android handler-based worker for scheduling tasks

public final class HandlerWorker extends Worker {

    public final Handler handler;

    /**
     * Volatile so that a dispose on one thread is seen by schedule on another.
     */
    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (unit == null) throw new NullPointerException("unit == null");

        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }

        HandlerTask task = new HandlerTask(handler, run);

        Message message = Message.obtain(handler, task);
        message.obj = this; // Used as token for batch disposal of this worker's runnables.

        message.setAsynchronous(true);

        handler.sendMessageDelayed(message, unit.toMillis(delay));

        // Checked again after posting because dispose may run between the first check and the
        // send; the just-posted task is then removed.
        if (disposed) {
            handler.removeCallbacks(task);
            return EmptyDisposable.INSTANCE;
        }

        return task;
    }

    @Override public void dispose() {
        disposed = true;
        handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override public boolean isDisposed() {
        return disposed;
    }
}
