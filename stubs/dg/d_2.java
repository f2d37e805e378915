/*
 * Stand-in for the Selrotia marketing SDK's internal logger (not served by the registry): a
 * Timber-like front that formats a message and hands it to every planted tree (b_2); with no tree
 * planted it logs nothing. a = debug, c(...) = warning, c.g = info, c.e = error, c.d = error with a
 * throwable.
 */
package dg;

import android.util.Log;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class d_2 {
    public static final d_2 c = new d_2();

    private static final List<b_2> trees = new CopyOnWriteArrayList<>();

    private d_2() {}

    public static void b(final b_2 tree) {
        trees.add(tree);
    }

    public static void a(final String message, final Object... args) {
        c.log(Log.DEBUG, null, message, args);
    }

    public static void c(final String message, final Object... args) {
        c.log(Log.WARN, null, message, args);
    }

    public void g(final String message, final Object... args) {
        log(Log.INFO, null, message, args);
    }

    public void e(final String message, final Object... args) {
        log(Log.ERROR, null, message, args);
    }

    public void d(final Throwable t, final Object... args) {
        log(Log.ERROR, t, "", args);
    }

    private void log(final int priority, final Throwable t, final String message, final Object[] args) {
        if (trees.isEmpty()) {
            return;
        }
        final String text = args.length == 0 ? message : String.format(Locale.US, message, args);
        for (final b_2 tree : trees) {
            tree.log(priority, text, t);
        }
    }
}
