/*
 * Fills StoreLocatorDetailFragmentDialog's uiConfig field for Dagger: create wraps a Provider, and
 * injectMembers takes one value from it and hands it to injectUiConfig.
 */
package com.seldetra.core.android.store.storeLocatorDetail;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreLocatorDetailFragmentDialog_MembersInjector implements MembersInjector<StoreLocatorDetailFragmentDialog> {
  private final Provider<UIConfig> uiConfigProvider;

  private StoreLocatorDetailFragmentDialog_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<StoreLocatorDetailFragmentDialog> create(Provider<UIConfig> uiConfigProvider) {
    return new StoreLocatorDetailFragmentDialog_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(StoreLocatorDetailFragmentDialog instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  /**
   * Static, so it works without an injector instance; the direct field write requires uiConfig not
   * to be private.
   */
  public static void injectUiConfig(StoreLocatorDetailFragmentDialog instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
