/*
 * Injects a UIConfig into a BaseMenuFragment's uiConfig field. An instance made through create
 * keeps the provider, and on each injectMembers call it asks the provider for a value. It passes
 * that value to the static injectUiConfig, which can also be called directly with a ready value.
 */
package com.seldetra.core.android.menu;

import com.seldetra.core.android.common.config.UIConfig;

import Ed.Provider;
import oc.MembersInjector;

public final class BaseMenuFragment_MembersInjector implements MembersInjector<BaseMenuFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  public BaseMenuFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<BaseMenuFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new BaseMenuFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(BaseMenuFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(BaseMenuFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
