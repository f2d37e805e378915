/*
 * Adapts sign-in callbacks to a one-argument Kotlin function. The constructor stores a receiver
 * and a selector, and invoke() casts both the receiver and the argument to the types the chosen
 * handler needs, then returns that handler's result. Selectors 0 to 3 send a URL, an error
 * message, a token or a sign-in state to SignInFragment code; any other selector sends a keyboard
 * action to focus clearing.
 */
package com.seldetra.core.android.auth.signIn;

import com.seldetra.core.android.auth.SignInState;
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.text.KeyboardActionScope;

public final class SignInFragmentHandler implements Function1 {
    // Chooses which handler invoke() runs; viewModel holds the matching receiver.
    public final int selector;
    public final Object viewModel;
    public SignInFragmentHandler(Object viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // The receiver and the argument must match the selector. For example, selector 2 given a
        // String, or selector 5 given a SignInFragment, fails with ClassCastException at the cast.
        switch (this.selector) {
            case 0:
                return SignInFragment$onCreateView$1$1$1.openUrlInBrowser((SignInFragment) this.viewModel, (String) value);
            case 1:
                return SignInFragment.showErrorMessage((SignInFragment) this.viewModel, (String) value);
            case 2:
                return SignInFragment.onMagentoTokenReceived((SignInFragment) this.viewModel, (MagentoTokenDTO) value);
            case 3:
                return SignInFragment.handleSignInState((SignInFragment) this.viewModel, (SignInState) value);
            // Any other selector treats viewModel as an FocusManager and value as a KeyboardActionScope, not as a
            // SignInFragment.
            default:
                return SignInPageKt$SignInPage$2$2$2.clearFocusOnKeyboardAction((FocusManager) this.viewModel, (KeyboardActionScope) value);
        }
    }
}
