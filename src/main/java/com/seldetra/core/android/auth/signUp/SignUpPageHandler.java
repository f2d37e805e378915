package com.seldetra.core.android.auth.signUp;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.text.KeyboardActionScope;

/**
 * Two page callbacks chosen by the selector. viewModel is an FocusManager for selector 0 and a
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
                return SignUpPageKt$SignUpPage$2$2$7.clearFocusOnKeyboardAction((FocusManager) this.viewModel, (KeyboardActionScope) value);
            default:
                // value is cast without unboxing, so a null Boolean is passed on to
                // updateSubscribe as it is.
                SignUpViewModel signUpViewModel = (SignUpViewModel) this.viewModel;
                return SignUpPageKt.updateSubscribe(signUpViewModel, (Boolean) value);
        }
    }
}
