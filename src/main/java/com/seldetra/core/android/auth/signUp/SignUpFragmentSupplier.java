/*
 * Wraps three no-argument sign-up screen actions as one Function0. invoke() runs the action chosen
 * by the selector on the stored fragment.
 */
package com.seldetra.core.android.auth.signUp;

import kotlin.jvm.functions.Function0;

public final class SignUpFragmentSupplier implements Function0 {
    // Chooses which fragment action invoke() runs.
    public final int selector;
    public final SignUpFragment fragment;
    public SignUpFragmentSupplier(SignUpFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // 0 goes back, 1 runs sign-up, and any other value, such as 2 or -1, opens sign-in.
        switch (this.selector) {
            case 0:
                return SignUpFragment$onCreateView$1$1$1.goBack(this.fragment);
            case 1:
                return SignUpFragment$onCreateView$1$1$1.signUpAction(this.fragment);
            default:
                return SignUpFragment$onCreateView$1$1$1.openSignInAction(this.fragment);
        }
    }
}
