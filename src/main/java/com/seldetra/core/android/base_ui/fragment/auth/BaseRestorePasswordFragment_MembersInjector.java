/*
 * Fills the loginConfig and uiConfig fields of a BaseRestorePasswordFragment from two Providers,
 * under Dagger's MembersInjector contract. The constructor, or create, stores the providers. Each
 * injectMembers call asks each provider for one value and writes loginConfig first, then uiConfig.
 * The static inject methods let a caller set either field directly without using the providers.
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
public final class BaseRestorePasswordFragment_MembersInjector implements MembersInjector {
    private final Provider loginConfigProvider;

    private final Provider uiConfigProvider;

    public BaseRestorePasswordFragment_MembersInjector(
            Provider loginConfigProvider,
            Provider uiConfigProvider) {
        this.loginConfigProvider = loginConfigProvider;
        this.uiConfigProvider = uiConfigProvider;
    }

    public static MembersInjector create(
            Provider loginConfigProvider,
            Provider uiConfigProvider) {
        return new BaseRestorePasswordFragment_MembersInjector(loginConfigProvider, uiConfigProvider);
    }

    // Casts the raw provider results; a provider that yields another type fails here with
    // ClassCastException.
    public void injectMembers(BaseRestorePasswordFragment instance) {
        injectLoginConfig(instance, (LoginConfig) loginConfigProvider.get());
        injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
    }

    @java.lang.Override
    public void injectMembers(Object instance) {
        // Bridges the raw MembersInjector interface. An argument that is not a
        // BaseRestorePasswordFragment throws ClassCastException.
        injectMembers((BaseRestorePasswordFragment) instance);
    }

    public static void injectLoginConfig(BaseRestorePasswordFragment instance, LoginConfig loginConfig) {
        instance.loginConfig = loginConfig;
    }

    public static void injectUiConfig(BaseRestorePasswordFragment instance, UIConfig uiConfig) {
        instance.uiConfig = uiConfig;
    }
}
