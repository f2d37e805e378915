/*
 * Supplies the RaffleConfig held or built by the CommonModule instance passed to create(). Each
 * get() asks the module again; this class keeps only the module reference.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.config.RaffleConfig;

import javax.inject.Provider;

public final class CommonModule_ProvideRaffleConfigFactory implements Provider {
  private final CommonModule module;

  private CommonModule_ProvideRaffleConfigFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public RaffleConfig get() {
    return provideRaffleConfig(module);
  }

  public static CommonModule_ProvideRaffleConfigFactory create(CommonModule module) {
    return new CommonModule_ProvideRaffleConfigFactory(module);
  }

  public static RaffleConfig provideRaffleConfig(CommonModule instance) {
    RaffleConfig raffleConfig = instance.provideRaffleConfig();
    // A null config from the module throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(raffleConfig);
    return raffleConfig;
  }
}
