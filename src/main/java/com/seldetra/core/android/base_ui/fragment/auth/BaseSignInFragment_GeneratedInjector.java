/*
 * Declares the hook that a component uses to inject a BaseSignInFragment.
 */
package com.seldetra.core.android.base_ui.fragment.auth;

public interface BaseSignInFragment_GeneratedInjector {
    void injectBaseSignInFragment(BaseSignInFragment baseSignInFragment);
}
