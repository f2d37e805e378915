/*
 * Sets the UIConfig field of SPAutocompleteFragment, taking the value from a Provider.
 */
package com.seldetra.core.android.search.autocomplete;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SPAutocompleteFragment_MembersInjector implements MembersInjector<SPAutocompleteFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private SPAutocompleteFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<SPAutocompleteFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new SPAutocompleteFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(SPAutocompleteFragment instance) {
    // Each call asks the provider for a value once and stores that result in the field.
    injectUiConfig(instance, uiConfigProvider.get());
  }

  /**
   * Static, so a value can also be put straight into the field without going through a provider.
   */
  public static void injectUiConfig(SPAutocompleteFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
