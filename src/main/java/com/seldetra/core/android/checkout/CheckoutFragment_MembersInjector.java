/*
 * Injects UIConfig and CartEventBus into CheckoutFragment's fields after the fragment exists,
 * rather than through its constructor. create captures the two providers. injectMembers pulls one
 * value from each provider and writes it through the static setters, which callers can also use
 * directly with values they already hold.
 */
package com.seldetra.core.android.checkout;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private final Provider<CartEventBus> cartEventBusProvider;

  private CheckoutFragment_MembersInjector(Provider<UIConfig> uiConfigProvider,
      Provider<CartEventBus> cartEventBusProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.cartEventBusProvider = cartEventBusProvider;
  }

  public static MembersInjector<CheckoutFragment> create(
      Provider<UIConfig> uiConfigProvider,
      Provider<CartEventBus> cartEventBusProvider) {
    return new CheckoutFragment_MembersInjector(uiConfigProvider, cartEventBusProvider);
  }


  @Override
  public void injectMembers(CheckoutFragment instance) {
    // Sets UIConfig, then CartEventBus; the static setters assign the fields directly, so those
    // fields must be visible to this package.
    injectUiConfig(instance, uiConfigProvider.get());
    injectCartEventBus(instance, cartEventBusProvider.get());
  }

  public static void injectUiConfig(CheckoutFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public static void injectCartEventBus(CheckoutFragment instance, CartEventBus cartEventBus) {
    instance.cartEventBus = cartEventBus;
  }
}
