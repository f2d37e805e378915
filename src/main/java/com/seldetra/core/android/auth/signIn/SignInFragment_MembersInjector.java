package com.seldetra.core.android.auth.signIn;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;

import kd.a_2;

import vd.c_2;

/**
 * Sets SignInFragment's uiConfig and loginConfig fields from the two providers.
 */
public final class SignInFragment_MembersInjector implements a_2 {
    private final c_2 loginConfigProvider;
    private final c_2 uiConfigProvider;

    private SignInFragment_MembersInjector(c_2 uiConfigProvider, c_2 loginConfigProvider) {
        this.uiConfigProvider = uiConfigProvider;
        this.loginConfigProvider = loginConfigProvider;
    }

    public static a_2 create(c_2 uiConfigProvider, c_2 loginConfigProvider) {
        return new SignInFragment_MembersInjector(uiConfigProvider, loginConfigProvider);
    }

    public static void injectLoginConfig(SignInFragment instance, LoginConfig loginConfig) {
        instance.loginConfig = loginConfig;
    }

    public static void injectUiConfig(SignInFragment instance, UIConfig uiConfig) {
        instance.uiConfig = uiConfig;
    }

    /**
     * Casts the instance first, so anything other than a SignInFragment throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((SignInFragment) instance);
    }

    /**
     * Reads each provider on every call, setting uiConfig first and then loginConfig.
     */
    public void injectMembers(SignInFragment instance) {
        injectUiConfig(instance, (UIConfig) this.uiConfigProvider.get());
        injectLoginConfig(instance, (LoginConfig) this.loginConfigProvider.get());
    }
}
