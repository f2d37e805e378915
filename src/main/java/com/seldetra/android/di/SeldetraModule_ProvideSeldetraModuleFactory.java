package com.seldetra.android.di;

import app.compose.ContextChecks;

import com.seldetra.core.android.common.config.MainAppConfig;

import inject.InstanceProvider;

public final class SeldetraModule_ProvideSeldetraModuleFactory implements InstanceProvider {
  private final SeldetraModule module;

  private SeldetraModule_ProvideSeldetraModuleFactory(SeldetraModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each call asks the module again.
   */
  @Override
  public MainAppConfig get() {
    return provideSeldetraModule(module);
  }

  public static SeldetraModule_ProvideSeldetraModuleFactory create(SeldetraModule module) {
    return new SeldetraModule_ProvideSeldetraModuleFactory(module);
  }

  /**
   * Despite the method name, this returns MainAppConfig. The result passes through
   * ContextChecks.checkNotNull first.
   */
  public static MainAppConfig provideSeldetraModule(SeldetraModule instance) {
    MainAppConfig config = instance.provideSeldetraModule();
    ContextChecks.checkNotNull(config);
    return config;
  }
}
