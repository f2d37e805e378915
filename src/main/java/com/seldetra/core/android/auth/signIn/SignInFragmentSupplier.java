/*
 * Wraps five no-argument sign-in screen actions as one Kotlin Function0. invoke() uses the stored
 * selector to pick an action and runs it on the stored fragment.
 */
package com.seldetra.core.android.auth.signIn;

import kotlin.jvm.functions.Function0;

public final class SignInFragmentSupplier implements Function0 {
    // Chooses which fragment action invoke() runs.
    public final int selector;
    public final SignInFragment fragment;
    public SignInFragmentSupplier(SignInFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // 0 closes the screen, 1 starts sign-in, 2 opens sign-up and 3 opens password reset. Any
        // other value, such as 4 or -1, starts Google sign-in.
        switch (this.selector) {
            case 0:
                return SignInFragment$onCreateView$1$1$1.closeScreen(this.fragment);
            case 1:
                return SignInFragment$onCreateView$1$1$1.startSignIn(this.fragment);
            case 2:
                return SignInFragment$onCreateView$1$1$1.openSignUp(this.fragment);
            case 3:
                return SignInFragment$onCreateView$1$1$1.openResetPassword(this.fragment);
            default:
                return SignInFragment$onCreateView$1$1$1.signInWithGoogle(this.fragment);
        }
    }
}
