/*
 * Builds U0.c_2 values when the class loads, each wrapping one ComposableBodies entry with its own
 * fixed key. ComposableLambdaD holds bodyE and ComposableLambdaE holds bodyF.
 */
package app.checkout.ui;

public abstract class CheckoutComposablesSecond {
    public static final U0.c_2 ComposableLambdaD;
    public static final U0.c_2 ComposableLambdaE;

    static {
        ComposableBodies bodyD = ComposableBodies.bodyD;
        new U0.c_2(-1504670300, bodyD, false);
        ComposableBodies bodyE = ComposableBodies.bodyE;
        ComposableLambdaD = new U0.c_2(938623004, bodyE, false);
        ComposableBodies bodyF = ComposableBodies.bodyF;
        ComposableLambdaE = new U0.c_2(526798060, bodyF, false);
    }
}
