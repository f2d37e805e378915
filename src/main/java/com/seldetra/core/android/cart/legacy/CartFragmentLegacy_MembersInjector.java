package com.seldetra.core.android.cart.legacy;

import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus;

import kd.a_2;

import vd.c_2;

/**
 * Assigns three fields on CartFragmentLegacy from providers. The static inject methods write the
 * fields directly, so those fields must stay assignable from this package.
 */
public final class CartFragmentLegacy_MembersInjector implements a_2 {
    private final c_2 cartEventBusProvider;
    private final c_2 productConfigProvider;
    private final c_2 uiConfigProvider;

    private CartFragmentLegacy_MembersInjector(c_2 uiConfigProvider, c_2 productConfigProvider, c_2 cartEventBusProvider) {
        this.uiConfigProvider = uiConfigProvider;
        this.productConfigProvider = productConfigProvider;
        this.cartEventBusProvider = cartEventBusProvider;
    }

    /**
     * Argument order is UI config, product config, event bus. All three are typed c_2, so passing
     * them swapped compiles but fails on the casts in injectMembers.
     */
    public static a_2 create(c_2 uiConfigProvider, c_2 productConfigProvider, c_2 cartEventBusProvider) {
        return new CartFragmentLegacy_MembersInjector(uiConfigProvider, productConfigProvider, cartEventBusProvider);
    }

    public static void injectCartEventBus(CartFragmentLegacy cartFragmentLegacy, CartEventBus cartEventBus) {
        cartFragmentLegacy.cartEventBus = cartEventBus;
    }

    public static void injectProductConfig(CartFragmentLegacy cartFragmentLegacy, ProductConfig productConfig) {
        cartFragmentLegacy.productConfig = productConfig;
    }

    public static void injectUiConfig(CartFragmentLegacy cartFragmentLegacy, UIConfig uIConfig) {
        cartFragmentLegacy.uiConfig = uIConfig;
    }

    public void injectMembers(Object instance) {
        injectMembers((CartFragmentLegacy) instance);
    }

    /**
     * Each provider's get is called on every injection, in the order UI config, product config,
     * event bus. A provider that yields another type throws ClassCastException here.
     */
    public void injectMembers(CartFragmentLegacy cartFragmentLegacy) {
        injectUiConfig(cartFragmentLegacy, (UIConfig) this.uiConfigProvider.get());
        injectProductConfig(cartFragmentLegacy, (ProductConfig) this.productConfigProvider.get());
        injectCartEventBus(cartFragmentLegacy, (CartEventBus) this.cartEventBusProvider.get());
    }
}
