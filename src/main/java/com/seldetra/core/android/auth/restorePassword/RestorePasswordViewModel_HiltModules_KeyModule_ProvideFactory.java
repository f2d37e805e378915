/*
 * Exposes the constant true from RestorePasswordViewModel_HiltModules.KeyModule.provide as a
 * Provider of Boolean. create returns the single instance in InstanceHolder, which the JVM
 * initializes once, on first access to that holder.
 */
package com.seldetra.core.android.auth.restorePassword;

import javax.inject.Provider;

public final class RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static final class InstanceHolder {
        static final RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return RestorePasswordViewModel_HiltModules.KeyModule.provide();
    }

    @Override // vd.Provider
    public Boolean get() {
        // Boolean.valueOf(true) returns the cached Boolean.TRUE, so each call hands back the same
        // object.
        return Boolean.valueOf(provide());
    }
}
