/*
 * Adapts a stored Function0 into a no-argument callback. invoke() passes it to one of two
 * SignUpPageKt helpers, chosen by the selector, and returns that helper's result.
 */
package com.seldetra.core.android.auth.signUp;

import kotlin.jvm.functions.Function0;

public final class SignUpPageSupplier implements Function0 {
    // Chooses which page callback invoke() runs.
    public final int selector;
    public final Function0 onLoading;
    public SignUpPageSupplier(int selector, Function0 onLoading) {
        this.selector = selector;
        this.onLoading = onLoading;
    }

    @Override
    public final Object invoke() {
        // Selector 0 uses invokeAction; any other value, such as 1 or -1, uses invokeCallback.
        switch (this.selector) {
            case 0:
                return SignUpPageKt.invokeAction(this.onLoading);
            default:
                return SignUpPageKt.invokeCallback(this.onLoading);
        }
    }
}
