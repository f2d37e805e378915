/*
 * Fills the loginConfig and uiConfig fields of a BaseSignInFragment from two Providers, under
 * Dagger's MembersInjector contract. The providers are stored once, through the constructor or
 * create. Each injectMembers call then asks each provider for one value and writes loginConfig
 * before uiConfig. The static inject methods set a single field directly.
 */
package com.seldetra.core.android.base_ui.fragment.auth;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BaseSignInFragment_MembersInjector implements MembersInjector {
    private final Provider loginConfigProvider;

    private final Provider uiConfigProvider;

    public BaseSignInFragment_MembersInjector(
            Provider loginConfigProvider,
            Provider uiConfigProvider) {
        this.loginConfigProvider = loginConfigProvider;
        this.uiConfigProvider = uiConfigProvider;
    }

    public static MembersInjector create(
            Provider loginConfigProvider,
            Provider uiConfigProvider) {
        return new BaseSignInFragment_MembersInjector(loginConfigProvider, uiConfigProvider);
    }

    // Casts the raw provider results; a provider that yields another type fails here with
    // ClassCastException.
    public void injectMembers(BaseSignInFragment instance) {
        injectLoginConfig(instance, (LoginConfig) loginConfigProvider.get());
        injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
    }

    @java.lang.Override
    public void injectMembers(Object instance) {
        // Bridges the raw interface. Any object that is not a BaseSignInFragment throws
        // ClassCastException.
        injectMembers((BaseSignInFragment) instance);
    }

    public static void injectLoginConfig(BaseSignInFragment instance, LoginConfig loginConfig) {
        instance.loginConfig = loginConfig;
    }

    public static void injectUiConfig(BaseSignInFragment instance, UIConfig uiConfig) {
        instance.uiConfig = uiConfig;
    }
}
