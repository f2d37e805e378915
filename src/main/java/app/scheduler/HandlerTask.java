/*
 * Wraps a Runnable posted to a Handler: run sends any Throwable from the delegate to ErrorHandler
 * instead of letting it reach the Looper, and dispose removes this wrapper's pending callbacks
 * from that Handler.
 */
package app.scheduler;

import app.compose.ErrorHandler;
import app.disposable.Disposable;

import android.os.Handler;

// handler task - runnable and disposable task wrapper with error handling

public final class HandlerTask implements Runnable, Disposable {

    public final Handler handler;

    public final Runnable delegate;

    public HandlerTask(Handler handler, Runnable delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override public void dispose() {
        handler.removeCallbacks(this);
    }

    @Override public void run() {
        try {
            delegate.run();
        } catch (Throwable t) {
	        ErrorHandler.handle(t);
        }
    }
}
