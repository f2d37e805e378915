package com.seldetra.android.di;

import app.compose.ContextChecks;

import com.seldetra.core.android.common.config.RewardsConfig;

import inject.InstanceProvider;

public final class SeldetraModule_ProvideRewardConfigFactory implements InstanceProvider {
  private final SeldetraModule module;

  private SeldetraModule_ProvideRewardConfigFactory(SeldetraModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each call asks the module again.
   */
  @Override
  public RewardsConfig get() {
    return provideRewardConfig(module);
  }

  public static SeldetraModule_ProvideRewardConfigFactory create(SeldetraModule module) {
    return new SeldetraModule_ProvideRewardConfigFactory(module);
  }

  /**
   * Static form that needs no factory instance. The result passes through
   * ContextChecks.checkNotNull before it is returned.
   */
  public static RewardsConfig provideRewardConfig(SeldetraModule instance) {
    RewardsConfig config = instance.provideRewardConfig();
    ContextChecks.checkNotNull(config);
    return config;
  }
}
