/*
 * Sets the injected UI config of RewardsInformationDialog from a provider.
 */
package com.seldetra.core.android.profile.rewardsInfo;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardsInformationDialog_MembersInjector implements MembersInjector<RewardsInformationDialog> {
  private final Provider<UIConfig> uiConfigProvider;

  private RewardsInformationDialog_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<RewardsInformationDialog> create(Provider<UIConfig> uiConfigProvider) {
    return new RewardsInformationDialog_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(RewardsInformationDialog instance) {
    // The provider is asked on every call, so each injection gets whatever instance its scope
    // yields.
    injectUiConfig(instance, uiConfigProvider.get());
  }

  /**
   * Static so the field can be set without an injector; it writes uiConfig directly, so that field
   * must stay accessible from this package.
   */
  public static void injectUiConfig(RewardsInformationDialog instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
