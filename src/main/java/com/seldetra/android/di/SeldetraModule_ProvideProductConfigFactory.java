/*
 * Supplies ProductConfig by calling SeldetraModule.provideProductConfig; create binds the module,
 * and get and the static method share the same path.
 */
package com.seldetra.android.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.config.ProductConfig;

import javax.inject.Provider;

public final class SeldetraModule_ProvideProductConfigFactory implements Provider {
  private final SeldetraModule module;

  private SeldetraModule_ProvideProductConfigFactory(SeldetraModule module) {
    this.module = module;
  }

  @Override
  public ProductConfig get() {
    // Each get call reaches the module again, since nothing is stored here between calls.
    return provideProductConfig(module);
  }

  public static SeldetraModule_ProvideProductConfigFactory create(SeldetraModule module) {
    return new SeldetraModule_ProvideProductConfigFactory(module);
  }

  /**
   * Static form that needs no factory instance. The result passes through
   * Preconditions.checkNotNull before it is returned.
   */
  public static ProductConfig provideProductConfig(SeldetraModule instance) {
    ProductConfig config = instance.provideProductConfig();
    // Throws NullPointerException when the module yields null, so no null ProductConfig leaves
    // this factory.
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
