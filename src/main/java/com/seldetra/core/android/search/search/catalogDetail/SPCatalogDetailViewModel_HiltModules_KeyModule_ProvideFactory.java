/*
 * Dagger factory for the catalog detail view model key. get delegates through the static provide
 * to KeyModule.provide, so it always yields true, boxed as a Boolean.
 */
package com.seldetra.core.android.search.search.catalogDetail;

import dagger.internal.Factory;

public final class SPCatalogDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static SPCatalogDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return SPCatalogDetailViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SPCatalogDetailViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * Shared instance created when create is first called, so every caller gets the same stateless
     * factory.
     */
    public static final class InstanceHolder {
        static final SPCatalogDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SPCatalogDetailViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
