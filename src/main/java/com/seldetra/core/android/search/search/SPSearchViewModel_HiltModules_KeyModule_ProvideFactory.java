/*
 * Provider that returns the KeyModule flag, which is always true, boxed as a Boolean.
 */
package com.seldetra.core.android.search.search;

import javax.inject.Provider;

public final class SPSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public Boolean get() {
        return provide();
    }

    public static SPSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // Hands out one shared instance held in InstanceHolder, which the JVM initialises on first
        // access to that class, so no locking is needed.
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SPSearchViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        static final SPSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SPSearchViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
