/*
 * Dagger members injector that sets BaseCartCheckoutFragment's uiConfig field. injectMembers asks
 * the stored UIConfig provider for a value on each call and passes it to injectUiConfig.
 * injectUiConfig assigns the field directly, so that field cannot be private.
 */
package com.seldetra.core.android.base_ui.fragment.order;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCartCheckoutFragment_MembersInjector implements MembersInjector<BaseCartCheckoutFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  public BaseCartCheckoutFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<BaseCartCheckoutFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new BaseCartCheckoutFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(BaseCartCheckoutFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(BaseCartCheckoutFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
