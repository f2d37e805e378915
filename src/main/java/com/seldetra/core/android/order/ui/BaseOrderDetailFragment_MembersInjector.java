/*
 * Fills BaseOrderDetailFragment's uiConfig field from a provider. create wraps the provider, and
 * each injectMembers call takes one UIConfig from it and passes it to the static injectUiConfig,
 * which can also be called with a value already in hand.
 */
package com.seldetra.core.android.order.ui;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseOrderDetailFragment_MembersInjector implements MembersInjector<BaseOrderDetailFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private BaseOrderDetailFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<BaseOrderDetailFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new BaseOrderDetailFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(BaseOrderDetailFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(BaseOrderDetailFragment instance, UIConfig uiConfig) {
    // This is a direct field write, so uiConfig must stay non-private and reachable from this
    // package.
    instance.uiConfig = uiConfig;
  }
}
