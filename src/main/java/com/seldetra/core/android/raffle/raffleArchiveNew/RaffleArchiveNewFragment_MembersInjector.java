/*
 * Fills RaffleArchiveNewFragment's two config fields from providers. create() captures the
 * providers, and injectMembers asks each one for a value at the moment of injection, UIConfig
 * first and RaffleConfig second. The static inject methods do the same single assignment and need
 * no instance of this class.
 */
package com.seldetra.core.android.raffle.raffleArchiveNew;

import com.seldetra.core.android.common.config.RaffleConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RaffleArchiveNewFragment_MembersInjector implements MembersInjector<RaffleArchiveNewFragment> {
  private final Provider<UIConfig> uiConfigProvider;
  private final Provider<RaffleConfig> raffleConfigProvider;

  private RaffleArchiveNewFragment_MembersInjector(Provider<UIConfig> uiConfigProvider, Provider<RaffleConfig> raffleConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.raffleConfigProvider = raffleConfigProvider;
  }

  public static MembersInjector<RaffleArchiveNewFragment> create(Provider<UIConfig> uiConfigProvider, Provider<RaffleConfig> raffleConfigProvider) {
    return new RaffleArchiveNewFragment_MembersInjector(uiConfigProvider, raffleConfigProvider);
  }

  @Override
  public void injectMembers(RaffleArchiveNewFragment instance) {
    // This class keeps no value; whatever the provider returns on this call is stored.
    injectUiConfig(instance, uiConfigProvider.get());
    injectRaffleConfig(instance, raffleConfigProvider.get());
  }

  /**
   * Writes the property's field directly, which works because a lateinit var exposes its field
   * with the property's visibility.
   */
  public static void injectUiConfig(RaffleArchiveNewFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public static void injectRaffleConfig(RaffleArchiveNewFragment instance, RaffleConfig raffleConfig) {
    instance.raffleConfig = raffleConfig;
  }
}
