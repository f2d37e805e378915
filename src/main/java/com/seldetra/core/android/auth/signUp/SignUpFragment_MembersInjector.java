/*
 * Fills SignUpFragment's uiConfig and loginConfig fields from two providers. create() pairs the
 * providers, and injectMembers() asks each one for a value and writes it into the fragment through
 * the static setters, which can also be called on their own.
 */
package com.seldetra.core.android.auth.signUp;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector {
    /**
     * In create() and the constructor the ui config provider comes first. Passing the providers in
     * the other order leads to ClassCastException in injectMembers.
     */
    private final Provider loginConfigProvider;
    private final Provider uiConfigProvider;

    private SignUpFragment_MembersInjector(Provider uiConfigProvider, Provider loginConfigProvider) {
        this.uiConfigProvider = uiConfigProvider;
        this.loginConfigProvider = loginConfigProvider;
    }

    public static MembersInjector create(Provider uiConfigProvider, Provider loginConfigProvider) {
        return new SignUpFragment_MembersInjector(uiConfigProvider, loginConfigProvider);
    }

    public static void injectLoginConfig(SignUpFragment instance, LoginConfig loginConfig) {
        instance.loginConfig = loginConfig;
    }

    public static void injectUiConfig(SignUpFragment instance, UIConfig uiConfig) {
        instance.uiConfig = uiConfig;
    }

    public void injectMembers(Object instance) {
        // Bridges the untyped MembersInjector method to the typed one. An argument that is not a
        // SignUpFragment throws ClassCastException.
        injectMembers((SignUpFragment) instance);
    }

    public void injectMembers(SignUpFragment instance) {
        // Calls get() on each provider once per injection, ui config before login config.
        injectUiConfig(instance, (UIConfig) this.uiConfigProvider.get());
        injectLoginConfig(instance, (LoginConfig) this.loginConfigProvider.get());
    }
}
