/*
 * Supplies the CommonEventBus by delegating each get() to the CommonModule instance captured at
 * creation. Whether every call yields the same bus is up to that module, since this class stores
 * nothing but the module.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.eventBus.common.CommonEventBus;

import javax.inject.Provider;

public final class CommonModule_ProvideCommonEventBusFactory implements Provider {
  private final CommonModule module;

  private CommonModule_ProvideCommonEventBusFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public CommonEventBus get() {
    return provideCommonEventBus(module);
  }

  public static CommonModule_ProvideCommonEventBusFactory create(CommonModule module) {
    return new CommonModule_ProvideCommonEventBusFactory(module);
  }

  /**
   * Static, so it can be used without a factory; a null module argument fails with
   * NullPointerException on the call below.
   */
  public static CommonEventBus provideCommonEventBus(CommonModule instance) {
    CommonEventBus commonEventBus = instance.provideCommonEventBus();
    Preconditions.checkNotNullFromProvides(commonEventBus);
    return commonEventBus;
  }
}
