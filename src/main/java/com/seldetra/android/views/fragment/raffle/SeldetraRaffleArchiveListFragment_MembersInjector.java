/*
 * Fills the fragment's injected uiConfig field from a provider. create wraps the provider. Each
 * injectMembers call fetches one value and assigns it through the static injectUiConfig, which can
 * also be called directly with a ready value.
 */
package com.seldetra.android.views.fragment.raffle;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeldetraRaffleArchiveListFragment_MembersInjector implements MembersInjector<SeldetraRaffleArchiveListFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private SeldetraRaffleArchiveListFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<SeldetraRaffleArchiveListFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new SeldetraRaffleArchiveListFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(SeldetraRaffleArchiveListFragment instance) {
    // Fetches a fresh value from the provider for each injection.
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(SeldetraRaffleArchiveListFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
