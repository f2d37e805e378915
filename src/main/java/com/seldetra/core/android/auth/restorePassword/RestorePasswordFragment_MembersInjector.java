/*
 * Fills the uiConfig and loginConfig fields of a RestorePasswordFragment from two providers.
 * injectMembers asks each provider for a value on every call and assigns it, UI config first and
 * then login config. The static inject methods each make a single assignment and can be used
 * without providers.
 */
package com.seldetra.core.android.auth.restorePassword;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestorePasswordFragment_MembersInjector implements MembersInjector {
    private final Provider loginConfigProvider;
    private final Provider uiConfigProvider;

    /**
     * The parameter order is uiConfig and then loginConfig, the same order create takes. Swapping
     * them at the call site would make each cast in injectMembers throw ClassCastException.
     */
    private RestorePasswordFragment_MembersInjector(Provider uiConfigProvider, Provider loginConfigProvider) {
        this.uiConfigProvider = uiConfigProvider;
        this.loginConfigProvider = loginConfigProvider;
    }

    public static MembersInjector create(Provider uiConfigProvider, Provider loginConfigProvider) {
        return new RestorePasswordFragment_MembersInjector(uiConfigProvider, loginConfigProvider);
    }

    public static void injectLoginConfig(RestorePasswordFragment restorePasswordFragment, LoginConfig loginConfig) {
        restorePasswordFragment.loginConfig = loginConfig;
    }

    public static void injectUiConfig(RestorePasswordFragment restorePasswordFragment, UIConfig uIConfig) {
        restorePasswordFragment.uiConfig = uIConfig;
    }

    public void injectMembers(Object obj) {
        // Untyped entry point. An argument that is not a RestorePasswordFragment throws
        // ClassCastException.
        injectMembers((RestorePasswordFragment) obj);
    }

    public void injectMembers(RestorePasswordFragment restorePasswordFragment) {
        injectUiConfig(restorePasswordFragment, (UIConfig) this.uiConfigProvider.get());
        injectLoginConfig(restorePasswordFragment, (LoginConfig) this.loginConfigProvider.get());
    }
}
