package com.seldetra.android.di;

import app.compose.ContextChecks;

import com.seldetra.core.android.common.config.PrivacyConfig;

import inject.InstanceProvider;

public final class SeldetraModule_ProvidePrivacyConfigFactory implements InstanceProvider {
  private final SeldetraModule module;

  private SeldetraModule_ProvidePrivacyConfigFactory(SeldetraModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each call asks the module for a new lookup.
   */
  @Override
  public PrivacyConfig get() {
    return providePrivacyConfig(module);
  }

  public static SeldetraModule_ProvidePrivacyConfigFactory create(SeldetraModule module) {
    return new SeldetraModule_ProvidePrivacyConfigFactory(module);
  }

  /**
   * Static form that needs no factory instance. The result passes through
   * ContextChecks.checkNotNull.
   */
  public static PrivacyConfig providePrivacyConfig(SeldetraModule instance) {
    PrivacyConfig config = instance.providePrivacyConfig();
    ContextChecks.checkNotNull(config);
    return config;
  }
}
