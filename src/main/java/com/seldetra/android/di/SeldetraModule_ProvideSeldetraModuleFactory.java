/*
 * Supplies MainAppConfig from SeldetraModule.provideSeldetraModule; get forwards to the static
 * method, which calls the module and rejects null.
 */
package com.seldetra.android.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.config.MainAppConfig;

import javax.inject.Provider;

public final class SeldetraModule_ProvideSeldetraModuleFactory implements Provider {
  private final SeldetraModule module;

  private SeldetraModule_ProvideSeldetraModuleFactory(SeldetraModule module) {
    this.module = module;
  }

  @Override
  public MainAppConfig get() {
    // Nothing is cached, so each call asks the module for the config again.
    return provideSeldetraModule(module);
  }

  public static SeldetraModule_ProvideSeldetraModuleFactory create(SeldetraModule module) {
    return new SeldetraModule_ProvideSeldetraModuleFactory(module);
  }

  /**
   * Despite the method name, this returns MainAppConfig. The result passes through
   * Preconditions.checkNotNull first.
   */
  public static MainAppConfig provideSeldetraModule(SeldetraModule instance) {
    MainAppConfig config = instance.provideSeldetraModule();
    // A null MainAppConfig from the module throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
