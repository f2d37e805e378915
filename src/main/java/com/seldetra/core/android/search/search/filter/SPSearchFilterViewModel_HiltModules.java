/*
 * Holds the two Hilt pieces that register the search filter view model: an abstract binding that
 * exposes it as a ViewModel, and a key provider that always returns true.
 */
package com.seldetra.core.android.search.search.filter;

import androidx.lifecycle.ViewModel;

public final class SPSearchFilterViewModel_HiltModules {
    private SPSearchFilterViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SPSearchFilterViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
