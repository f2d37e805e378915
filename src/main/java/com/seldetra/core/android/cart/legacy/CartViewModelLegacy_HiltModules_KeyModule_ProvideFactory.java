/*
 * Exposes the key module's constant true as a Provider of Boolean, backed by one shared instance
 * returned from every create call.
 */
package com.seldetra.core.android.cart.legacy;

import javax.inject.Provider;

public final class CartViewModelLegacy_HiltModules_KeyModule_ProvideFactory implements Provider {

    /**
     * The nested holder creates the shared instance only when create first reads it, and class
     * initialization guarantees it is built once.
     */
    public static final class InstanceHolder {
        static final CartViewModelLegacy_HiltModules_KeyModule_ProvideFactory INSTANCE = new CartViewModelLegacy_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static CartViewModelLegacy_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return CartViewModelLegacy_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }
}
