package com.seldetra.core.android.auth.signUp;

import e1.i_2;

import kotlin.jvm.functions.Function1;

import x0.Q_2;

/**
 * Two page callbacks chosen by the selector. viewModel is an i_2 for selector 0 and a
 * SignUpViewModel for any other value.
 */
public final class SignUpPageHandler implements Function1 {
    // Chooses which page handler invoke() runs; viewModel holds the matching receiver.
    public final int selector;
    public final Object viewModel;
    public SignUpPageHandler(Object viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                return SignUpPageKt$SignUpPage$2$2$7.clearFocusOnKeyboardAction((i_2) this.viewModel, (Q_2) value);
            default:
                // value is cast without unboxing, so a null Boolean is passed on to
                // updateSubscribe as it is.
                SignUpViewModel signUpViewModel = (SignUpViewModel) this.viewModel;
                return SignUpPageKt.updateSubscribe(signUpViewModel, (Boolean) value);
        }
    }
}
