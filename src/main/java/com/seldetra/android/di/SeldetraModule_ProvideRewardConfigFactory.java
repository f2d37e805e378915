/*
 * Supplies RewardsConfig through SeldetraModule.provideRewardConfig; it holds only the module and
 * takes no other dependencies.
 */
package com.seldetra.android.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.config.RewardsConfig;

import javax.inject.Provider;

public final class SeldetraModule_ProvideRewardConfigFactory implements Provider {
  private final SeldetraModule module;

  private SeldetraModule_ProvideRewardConfigFactory(SeldetraModule module) {
    this.module = module;
  }

  @Override
  public RewardsConfig get() {
    // Forwards to the static method on every call without keeping the result.
    return provideRewardConfig(module);
  }

  public static SeldetraModule_ProvideRewardConfigFactory create(SeldetraModule module) {
    return new SeldetraModule_ProvideRewardConfigFactory(module);
  }

  /**
   * Static form that needs no factory instance. The result passes through
   * Preconditions.checkNotNull before it is returned.
   */
  public static RewardsConfig provideRewardConfig(SeldetraModule instance) {
    RewardsConfig config = instance.provideRewardConfig();
    // Throws NullPointerException if the module returned null instead of a RewardsConfig.
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
