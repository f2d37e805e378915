/*
 * Immutable holder that keeps one Android Context in a public final field.
 */
package context;

import android.content.Context;

public final class ContextHolder {
    public final Context context;
    public ContextHolder(final Context context) {
        this.context = context;
    }
}
