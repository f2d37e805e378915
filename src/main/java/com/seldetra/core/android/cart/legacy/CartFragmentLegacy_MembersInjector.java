/*
 * Sets the legacy cart fragment's UI config, product config and cart event bus fields from three
 * providers. Each injectMembers call asks every provider for a value afresh, so whether fragments
 * share instances depends on how those providers are scoped. The static inject methods let other
 * code set a single field directly.
 */
package com.seldetra.core.android.cart.legacy;

import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartFragmentLegacy_MembersInjector implements MembersInjector {
    private final Provider cartEventBusProvider;
    private final Provider productConfigProvider;
    private final Provider uiConfigProvider;

    /**
     * Private, so instances come only from create.
     */
    private CartFragmentLegacy_MembersInjector(Provider uiConfigProvider, Provider productConfigProvider, Provider cartEventBusProvider) {
        this.uiConfigProvider = uiConfigProvider;
        this.productConfigProvider = productConfigProvider;
        this.cartEventBusProvider = cartEventBusProvider;
    }

    /**
     * Argument order is UI config, product config, event bus. All three are typed Provider, so passing
     * them swapped compiles but fails on the casts in injectMembers.
     */
    public static MembersInjector create(Provider uiConfigProvider, Provider productConfigProvider, Provider cartEventBusProvider) {
        return new CartFragmentLegacy_MembersInjector(uiConfigProvider, productConfigProvider, cartEventBusProvider);
    }

    /**
     * Writes the field directly with no null check, so the fragment's field must be visible to
     * this package.
     */
    public static void injectCartEventBus(CartFragmentLegacy cartFragmentLegacy, CartEventBus cartEventBus) {
        cartFragmentLegacy.cartEventBus = cartEventBus;
    }

    public static void injectProductConfig(CartFragmentLegacy cartFragmentLegacy, ProductConfig productConfig) {
        cartFragmentLegacy.productConfig = productConfig;
    }

    public static void injectUiConfig(CartFragmentLegacy cartFragmentLegacy, UIConfig uIConfig) {
        cartFragmentLegacy.uiConfig = uIConfig;
    }

    /**
     * This untyped overload casts to CartFragmentLegacy, so passing any other object throws
     * ClassCastException before any field is set.
     */
    public void injectMembers(Object instance) {
        injectMembers((CartFragmentLegacy) instance);
    }

    public void injectMembers(CartFragmentLegacy cartFragmentLegacy) {
        // Fields are set in the order UI config, product config, event bus. If a provider throws,
        // the fields set before it stay set and the later ones are not.
        injectUiConfig(cartFragmentLegacy, (UIConfig) this.uiConfigProvider.get());
        injectProductConfig(cartFragmentLegacy, (ProductConfig) this.productConfigProvider.get());
        injectCartEventBus(cartFragmentLegacy, (CartEventBus) this.cartEventBusProvider.get());
    }
}
