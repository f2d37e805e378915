/*
 * Supplies BaseMyAccountWishlisFragment's uiConfig for Dagger, pulling a UIConfig from the
 * provider on every injectMembers call and assigning it through the static injectUiConfig.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMyAccountWishlisFragment_MembersInjector implements MembersInjector<BaseMyAccountWishlisFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private BaseMyAccountWishlisFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<BaseMyAccountWishlisFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new BaseMyAccountWishlisFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(BaseMyAccountWishlisFragment instance) {
    // Nothing is cached here; whether each call yields a new UIConfig depends on the provider.
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(BaseMyAccountWishlisFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
