/*
 * Stand-in for the Selrotia marketing SDK's log tree (not served by the registry): writes the
 * SDK's log lines to android.util.Log under the "Selrotia" tag.
 */
package dg;

import android.util.Log;

public class b_2 {
    static final String TAG = "Selrotia";

    void log(final int priority, final String message, final Throwable t) {
        Log.println(priority, TAG, t == null ? message : message + '\n' + Log.getStackTraceString(t));
    }
}
