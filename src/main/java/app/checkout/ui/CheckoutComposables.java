/*
 * Builds three static U0.c_2 values when the class loads. Each wraps one ComposableBodies entry
 * with its own fixed integer key and a false flag, and callers reach them through the public
 * fields.
 */
package app.checkout.ui;

public abstract class CheckoutComposables {
    public static final U0.c_2 ComposableLambdaA;
    public static final U0.c_2 ComposableLambdaB;
    public static final U0.c_2 ComposableLambdaC;

    static {
        ComposableBodies bodyA = ComposableBodies.bodyA;
        ComposableLambdaA = new U0.c_2(-1206631378, bodyA, false);
        ComposableBodies bodyB = ComposableBodies.bodyB;
        ComposableLambdaB = new U0.c_2(1794792303, bodyB, false);
        ComposableBodies bodyC = ComposableBodies.bodyC;
        ComposableLambdaC = new U0.c_2(857253623, bodyC, false);
    }
}
