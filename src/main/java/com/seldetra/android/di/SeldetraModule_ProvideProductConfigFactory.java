package com.seldetra.android.di;

import app.compose.ContextChecks;

import com.seldetra.core.android.common.config.ProductConfig;

import inject.InstanceProvider;

public final class SeldetraModule_ProvideProductConfigFactory implements InstanceProvider {
  private final SeldetraModule module;

  private SeldetraModule_ProvideProductConfigFactory(SeldetraModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each call asks the module again.
   */
  @Override
  public ProductConfig get() {
    return provideProductConfig(module);
  }

  public static SeldetraModule_ProvideProductConfigFactory create(SeldetraModule module) {
    return new SeldetraModule_ProvideProductConfigFactory(module);
  }

  /**
   * Static form that needs no factory instance. The result passes through
   * ContextChecks.checkNotNull before it is returned.
   */
  public static ProductConfig provideProductConfig(SeldetraModule instance) {
    ProductConfig config = instance.provideProductConfig();
    ContextChecks.checkNotNull(config);
    return config;
  }
}
