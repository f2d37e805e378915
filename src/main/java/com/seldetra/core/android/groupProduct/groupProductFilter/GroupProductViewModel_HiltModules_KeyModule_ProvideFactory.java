/*
 * Exposes KeyModule's constant as a Provider of Boolean, through one shared factory instance
 * reached via create().
 */
package com.seldetra.core.android.groupProduct.groupProductFilter;

import javax.inject.Provider;

public final class GroupProductViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        static final GroupProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupProductViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static GroupProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return GroupProductViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boolean.valueOf boxes the primitive true, which returns the cached Boolean.TRUE object
        // rather than a new one on each call.
        return Boolean.valueOf(provide());
    }
}
