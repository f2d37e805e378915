/*
 * Supplies a CartEventBus by calling provideCartBus on the CommonModule instance given to
 * create(), not on a shared singleton. Factories built over different module instances therefore
 * ask different modules.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus;

import javax.inject.Provider;

public final class CommonModule_ProvideCartBusFactory implements Provider {
  private final CommonModule module;

  private CommonModule_ProvideCartBusFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public CartEventBus get() {
    return provideCartBus(module);
  }

  public static CommonModule_ProvideCartBusFactory create(CommonModule module) {
    return new CommonModule_ProvideCartBusFactory(module);
  }

  public static CartEventBus provideCartBus(CommonModule instance) {
    CartEventBus cartEventBus = instance.provideCartBus();
    // A null bus from the module ends in NullPointerException here.
    Preconditions.checkNotNullFromProvides(cartEventBus);
    return cartEventBus;
  }
}
