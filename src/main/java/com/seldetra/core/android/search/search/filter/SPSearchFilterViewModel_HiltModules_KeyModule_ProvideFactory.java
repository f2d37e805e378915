/*
 * Provider for the search filter view model key. get boxes the result of the static provide, which
 * delegates to KeyModule.provide, so it always yields true.
 */
package com.seldetra.core.android.search.search.filter;

import javax.inject.Provider;

public final class SPSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static SPSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return SPSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SPSearchFilterViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * Created lazily on the first call to create and shared by every caller, since the factory
     * holds no state.
     */
    public static final class InstanceHolder {
        static final SPSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SPSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
