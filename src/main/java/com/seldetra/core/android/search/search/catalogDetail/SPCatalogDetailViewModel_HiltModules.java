/*
 * Holds the two Hilt pieces that register the catalog detail view model: an abstract binding that
 * exposes it as a ViewModel, and a key provider that always returns true.
 */
package com.seldetra.core.android.search.search.catalogDetail;

import androidx.lifecycle.ViewModel;

public final class SPCatalogDetailViewModel_HiltModules {
    private SPCatalogDetailViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SPCatalogDetailViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
