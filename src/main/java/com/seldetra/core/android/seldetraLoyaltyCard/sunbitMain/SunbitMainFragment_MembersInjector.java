/*
 * Writes a UIConfig into SunbitMainFragment's uiConfig field. create keeps the provider, and each
 * injectMembers call asks it for a value and passes that to the static injectUiConfig, which can
 * also be called directly with a UIConfig the caller already holds.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SunbitMainFragment_MembersInjector implements MembersInjector<SunbitMainFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private SunbitMainFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<SunbitMainFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new SunbitMainFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(SunbitMainFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(SunbitMainFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
