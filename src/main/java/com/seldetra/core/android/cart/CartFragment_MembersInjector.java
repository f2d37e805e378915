/*
 * Fills three fields of a CartFragment (UI config, product config and cart event bus) from
 * providers held since construction. injectMembers takes one value from each provider, in the
 * order UI config, product config, then event bus, and hands each value to a static setter that
 * writes the fragment's field directly. The static setters can also be called alone with values
 * already in hand, and create is a static shortcut for the constructor.
 */
package com.seldetra.core.android.cart;

import Ed.Provider;

import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus;

import oc.MembersInjector;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private final Provider<ProductConfig> productConfigProvider;

  private final Provider<CartEventBus> cartEventBusProvider;

  public CartFragment_MembersInjector(Provider<UIConfig> uiConfigProvider,
      Provider<ProductConfig> productConfigProvider, Provider<CartEventBus> cartEventBusProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.productConfigProvider = productConfigProvider;
    this.cartEventBusProvider = cartEventBusProvider;
  }

  public static MembersInjector<CartFragment> create(Provider<UIConfig> uiConfigProvider,
      Provider<ProductConfig> productConfigProvider, Provider<CartEventBus> cartEventBusProvider) {
    return new CartFragment_MembersInjector(uiConfigProvider, productConfigProvider, cartEventBusProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    // Each call asks every provider again, so injecting the same fragment twice overwrites its
    // fields with whatever the providers return at that time.
    injectUiConfig(instance, uiConfigProvider.get());
    injectProductConfig(instance, productConfigProvider.get());
    injectCartEventBus(instance, cartEventBusProvider.get());
  }

  public static void injectCartEventBus(CartFragment instance, CartEventBus cartEventBus) {
    instance.cartEventBus = cartEventBus;
  }

  public static void injectProductConfig(CartFragment instance, ProductConfig productConfig) {
    instance.productConfig = productConfig;
  }

  public static void injectUiConfig(CartFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
