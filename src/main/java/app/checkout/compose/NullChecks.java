/*
 * Throws a NullPointerException carrying msg when the given object is null.
 */
package app.checkout.compose;

public abstract class NullChecks {

    public static void checkNotNull(Object object, String msg) {
        if (object == null) {
            throw new NullPointerException(msg);
        }
    }
}
