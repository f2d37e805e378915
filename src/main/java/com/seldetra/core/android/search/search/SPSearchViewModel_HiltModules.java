/*
 * Holds two nested module classes for SPSearchViewModel: BindsModule declares the view model as a
 * ViewModel binding, and KeyModule supplies a flag that is always true. Private constructors stop
 * either from being instantiated.
 */
package com.seldetra.core.android.search.search;

import androidx.lifecycle.ViewModel;

public final class SPSearchViewModel_HiltModules {
    private SPSearchViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SPSearchViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
