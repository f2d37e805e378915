package com.seldetra.android.di;

import app.compose.ContextChecks;

import com.seldetra.core.android.common.config.UIConfig;

import inject.InstanceProvider;

public final class SeldetraModule_ProvideUIConfigFactory implements InstanceProvider {
  private final SeldetraModule module;

  private SeldetraModule_ProvideUIConfigFactory(SeldetraModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each call asks the module again.
   */
  @Override
  public UIConfig get() {
    return provideUIConfig(module);
  }

  public static SeldetraModule_ProvideUIConfigFactory create(SeldetraModule module) {
    return new SeldetraModule_ProvideUIConfigFactory(module);
  }

  /**
   * Static form that needs no factory instance. The result passes through
   * ContextChecks.checkNotNull.
   */
  public static UIConfig provideUIConfig(SeldetraModule instance) {
    UIConfig config = instance.provideUIConfig();
    ContextChecks.checkNotNull(config);
    return config;
  }
}
