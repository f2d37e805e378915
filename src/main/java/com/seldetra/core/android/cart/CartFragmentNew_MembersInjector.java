/*
 * Fills CartFragmentNew's uiConfig and cartEventBus fields. create stores the two providers, and
 * injectMembers then takes one value from each provider and passes it to the static setter for
 * that field, uiConfig first.
 */
package com.seldetra.core.android.cart;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartFragmentNew_MembersInjector implements MembersInjector<CartFragmentNew> {
  private final Provider<UIConfig> uiConfigProvider;
  private final Provider<CartEventBus> cartEventBusProvider;

  private CartFragmentNew_MembersInjector(Provider<UIConfig> uiConfigProvider, Provider<CartEventBus> cartEventBusProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.cartEventBusProvider = cartEventBusProvider;
  }

  public static MembersInjector<CartFragmentNew> create(Provider<UIConfig> uiConfigProvider, Provider<CartEventBus> cartEventBusProvider) {
    return new CartFragmentNew_MembersInjector(uiConfigProvider, cartEventBusProvider);
  }

  @Override
  public void injectMembers(CartFragmentNew instance) {
    // Each injection asks the providers again, so whether two fragments share an instance depends
    // on how each provider is bound.
    injectUiConfig(instance, uiConfigProvider.get());
    injectCartEventBus(instance, cartEventBusProvider.get());
  }

  /**
   * The setters assign the fields directly, so those fields must stay visible within this package.
   */
  public static void injectUiConfig(CartFragmentNew instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public static void injectCartEventBus(CartFragmentNew instance, CartEventBus cartEventBus) {
    instance.cartEventBus = cartEventBus;
  }
}
