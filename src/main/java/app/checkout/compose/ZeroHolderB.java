/*
 * Holds the compile-time constant ZERO, which callers inline as 0.
 */
package app.checkout.compose;

public abstract class ZeroHolderB {
    public static final int ZERO = 0;
}
