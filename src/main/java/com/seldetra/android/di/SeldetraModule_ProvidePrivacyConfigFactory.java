/*
 * Supplies PrivacyConfig from SeldetraModule.providePrivacyConfig; the factory stores only the
 * module, and get forwards to the static method.
 */
package com.seldetra.android.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.config.PrivacyConfig;

import javax.inject.Provider;

public final class SeldetraModule_ProvidePrivacyConfigFactory implements Provider {
  private final SeldetraModule module;

  private SeldetraModule_ProvidePrivacyConfigFactory(SeldetraModule module) {
    this.module = module;
  }

  @Override
  public PrivacyConfig get() {
    // No caching here: each call runs the module method again.
    return providePrivacyConfig(module);
  }

  public static SeldetraModule_ProvidePrivacyConfigFactory create(SeldetraModule module) {
    return new SeldetraModule_ProvidePrivacyConfigFactory(module);
  }

  /**
   * Static form that needs no factory instance. The result passes through
   * Preconditions.checkNotNull.
   */
  public static PrivacyConfig providePrivacyConfig(SeldetraModule instance) {
    PrivacyConfig config = instance.providePrivacyConfig();
    // A null config from the module makes this throw NullPointerException instead of returning.
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
