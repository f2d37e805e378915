/*
 * Fills RaffleListFragment's single injected field, uiConfig, from a provider that create()
 * captures. injectMembers asks the provider on every call and keeps no value itself.
 */
package com.seldetra.core.android.raffle.raffleList;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RaffleListFragment_MembersInjector implements MembersInjector<RaffleListFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private RaffleListFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<RaffleListFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new RaffleListFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(RaffleListFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  /**
   * Assigns the lateinit field directly, so the field must stay visible to this package.
   */
  public static void injectUiConfig(RaffleListFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
