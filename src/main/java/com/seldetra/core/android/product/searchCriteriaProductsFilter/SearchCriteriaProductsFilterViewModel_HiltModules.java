/*
 * Groups two module classes for the filter view model, each with a private constructor so neither
 * is instantiated here.
 */
package com.seldetra.core.android.product.searchCriteriaProductsFilter;

import androidx.lifecycle.ViewModel;

public final class SearchCriteriaProductsFilterViewModel_HiltModules {
    private SearchCriteriaProductsFilterViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Abstract binding that exposes the filter view model as a ViewModel.
         */
        public abstract ViewModel binds(
            SearchCriteriaProductsFilterViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
