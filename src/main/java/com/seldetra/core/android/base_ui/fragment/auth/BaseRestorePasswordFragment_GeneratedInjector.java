/*
 * Declares the hook that a component uses to inject a BaseRestorePasswordFragment.
 */
package com.seldetra.core.android.base_ui.fragment.auth;

public interface BaseRestorePasswordFragment_GeneratedInjector {
    void injectBaseRestorePasswordFragment(BaseRestorePasswordFragment baseRestorePasswordFragment);
}
