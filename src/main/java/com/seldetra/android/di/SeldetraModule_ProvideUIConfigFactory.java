/*
 * Supplies UIConfig from SeldetraModule.provideUIConfig; the only state is the module passed to
 * create.
 */
package com.seldetra.android.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.config.UIConfig;

import javax.inject.Provider;

public final class SeldetraModule_ProvideUIConfigFactory implements Provider {
  private final SeldetraModule module;

  private SeldetraModule_ProvideUIConfigFactory(SeldetraModule module) {
    this.module = module;
  }

  @Override
  public UIConfig get() {
    // Delegates on each call and keeps no copy of the result.
    return provideUIConfig(module);
  }

  public static SeldetraModule_ProvideUIConfigFactory create(SeldetraModule module) {
    return new SeldetraModule_ProvideUIConfigFactory(module);
  }

  /**
   * Static form that needs no factory instance. The result passes through
   * Preconditions.checkNotNull.
   */
  public static UIConfig provideUIConfig(SeldetraModule instance) {
    UIConfig config = instance.provideUIConfig();
    // Throws NullPointerException if the module's UIConfig is null.
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
