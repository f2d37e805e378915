/*
 * Exposes the constant true from KeyModule.provide as a Provider of Boolean. create returns the
 * single instance held in InstanceHolder, which the JVM initializes once, on first access to that
 * holder class.
 */
package com.seldetra.core.android.auth;

import javax.inject.Provider;

public final class SocialLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static final class InstanceHolder {
        static final SocialLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SocialLoginViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static SocialLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SocialLoginViewModel_HiltModules.KeyModule.provide();
    }

    @Override // vd.Provider
    public Boolean get() {
        // Boolean.valueOf(true) returns the cached Boolean.TRUE, so repeated calls do not
        // allocate.
        return Boolean.valueOf(provide());
    }
}
