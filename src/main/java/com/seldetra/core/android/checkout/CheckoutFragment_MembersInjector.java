package com.seldetra.core.android.checkout;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutFragment_MembersInjector implements kd.a_2 {
  private final vd.c_2 uiConfigProvider;

  private final vd.c_2 cartEventBusProvider;

  private CheckoutFragment_MembersInjector(vd.c_2 uiConfigProvider,
      vd.c_2 cartEventBusProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.cartEventBusProvider = cartEventBusProvider;
  }

  public static kd.a_2 create(
      vd.c_2 uiConfigProvider,
      vd.c_2 cartEventBusProvider) {
    return new CheckoutFragment_MembersInjector(uiConfigProvider, cartEventBusProvider);
  }

  // The untyped overload casts, so any object other than a CheckoutFragment throws
  // ClassCastException.
  public void injectMembers(Object instance) {
    injectMembers((CheckoutFragment) instance);
  }

  // uiConfig is assigned before cartEventBus, and each provider is queried once per call.
  public void injectMembers(CheckoutFragment instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
    injectCartEventBus(instance, (CartEventBus) cartEventBusProvider.get());
  }

  public static void injectUiConfig(CheckoutFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public static void injectCartEventBus(CheckoutFragment instance, CartEventBus cartEventBus) {
    instance.cartEventBus = cartEventBus;
  }
}
