/*
 * Wraps a Session and calls start, then restore, on it during construction.
 */
package app.session;

import app.core.Session;

public final class SessionHolder {

    public final Session delegate;

    public SessionHolder(Session delegate) {
        this.delegate = delegate;
        delegate.start();
        delegate.restore();
    }
}
