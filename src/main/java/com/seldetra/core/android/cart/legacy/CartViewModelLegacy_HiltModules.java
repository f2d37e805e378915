/*
 * Groups two nested holders for Hilt view model wiring: an abstract binding that exposes the
 * legacy view model as a ViewModel, and a key provider that returns true.
 */
package com.seldetra.core.android.cart.legacy;

import androidx.lifecycle.ViewModel;

public final class CartViewModelLegacy_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(CartViewModelLegacy cartViewModelLegacy);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    private CartViewModelLegacy_HiltModules() {
    }
}
