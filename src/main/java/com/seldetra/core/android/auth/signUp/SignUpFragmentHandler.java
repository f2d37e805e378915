/*
 * Adapts sign-up fragment callbacks to a one-argument Kotlin function. invoke() picks a
 * SignUpFragment handler by the stored selector, casts the argument to that handler's type, and
 * returns the handler's result.
 */
package com.seldetra.core.android.auth.signUp;

import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;

import kotlin.jvm.functions.Function1;

public final class SignUpFragmentHandler implements Function1 {
    // Chooses which fragment handler invoke() runs.
    public final int selector;
    public final SignUpFragment fragment;
    public SignUpFragmentHandler(SignUpFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // 0 takes a URL string and 1 takes an error message. 2 takes a Boolean, which is unboxed,
        // so a null argument throws NullPointerException. Any other value takes a MagentoTokenDTO.
        switch (this.selector) {
            case 0:
                return SignUpFragment$onCreateView$1$1$1.openUrlPage(this.fragment, (String) value);
            case 1:
                return SignUpFragment.showErrorMessage(this.fragment, (String) value);
            case 2:
                return SignUpFragment.onSigningUpChanged(this.fragment, ((Boolean) value).booleanValue());
            default:
                return SignUpFragment.onMagentoTokenReceived(this.fragment, (MagentoTokenDTO) value);
        }
    }
}
