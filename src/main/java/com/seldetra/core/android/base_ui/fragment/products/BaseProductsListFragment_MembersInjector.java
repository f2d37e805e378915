/*
 * Fills the list fragment's uiConfig field: create wraps a provider, injectMembers asks it for a
 * value on each call, and the static injectUiConfig writes the field directly, so that field must
 * stay visible to this package.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseProductsListFragment_MembersInjector implements MembersInjector<BaseProductsListFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private BaseProductsListFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<BaseProductsListFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new BaseProductsListFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(BaseProductsListFragment instance) {
    // Each run asks the provider again, so whether the fragment gets a shared or a fresh UIConfig
    // depends on that provider.
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(BaseProductsListFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
