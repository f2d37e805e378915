/*
 * Supplies the LoyaltyEventBus from the CommonModule instance stored at creation. get() forwards
 * to the static method on every call, and no bus is held in this class.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.eventBus.LoyaltyEventBus;

import javax.inject.Provider;

public final class CommonModule_ProvideLoyaltyEventBusFactory implements Provider {
  private final CommonModule module;

  private CommonModule_ProvideLoyaltyEventBusFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public LoyaltyEventBus get() {
    return provideLoyaltyEventBus(module);
  }

  public static CommonModule_ProvideLoyaltyEventBusFactory create(CommonModule module) {
    return new CommonModule_ProvideLoyaltyEventBusFactory(module);
  }

  public static LoyaltyEventBus provideLoyaltyEventBus(CommonModule instance) {
    LoyaltyEventBus loyaltyEventBus = instance.provideLoyaltyEventBus();
    // Rejects a null bus with NullPointerException, so consumers can rely on a non-null value.
    Preconditions.checkNotNullFromProvides(loyaltyEventBus);
    return loyaltyEventBus;
  }
}
