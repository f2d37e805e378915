package com.seldetra.core.android.auth.restorePassword;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;

import kd.a_2;

import vd.c_2;

/**
 * Sets uiConfig and then loginConfig by direct field assignment, so both fields on
 * RestorePasswordFragment must stay non-private. Repeated calls overwrite them with fresh provider
 * values.
 */
public final class RestorePasswordFragment_MembersInjector implements a_2 {
    private final c_2 loginConfigProvider;
    private final c_2 uiConfigProvider;

    /**
     * Parameter order is uiConfig first, loginConfig second. create() must be called the same way,
     * or the casts in injectMembers fail.
     */
    private RestorePasswordFragment_MembersInjector(c_2 uiConfigProvider, c_2 loginConfigProvider) {
        this.uiConfigProvider = uiConfigProvider;
        this.loginConfigProvider = loginConfigProvider;
    }

    public static a_2 create(c_2 uiConfigProvider, c_2 loginConfigProvider) {
        return new RestorePasswordFragment_MembersInjector(uiConfigProvider, loginConfigProvider);
    }

    public static void injectLoginConfig(RestorePasswordFragment restorePasswordFragment, LoginConfig loginConfig) {
        restorePasswordFragment.loginConfig = loginConfig;
    }

    public static void injectUiConfig(RestorePasswordFragment restorePasswordFragment, UIConfig uIConfig) {
        restorePasswordFragment.uiConfig = uIConfig;
    }

    public void injectMembers(Object obj) {
        injectMembers((RestorePasswordFragment) obj);
    }

    public void injectMembers(RestorePasswordFragment restorePasswordFragment) {
        injectUiConfig(restorePasswordFragment, (UIConfig) this.uiConfigProvider.get());
        injectLoginConfig(restorePasswordFragment, (LoginConfig) this.loginConfigProvider.get());
    }
}
