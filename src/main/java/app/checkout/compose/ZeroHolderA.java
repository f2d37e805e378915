/*
 * ZERO is a compile-time constant, so callers inline the value 0.
 */
package app.checkout.compose;

public abstract class ZeroHolderA {
    public static final int ZERO = 0;
}
