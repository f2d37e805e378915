package com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress;

import com.seldetra.core.android.common.config.UIConfig;

import injection.MembersInjector;
import provider.InstanceProvider;

public final class GreenRewardsProgressFragment_MembersInjector implements MembersInjector<GreenRewardsProgressFragment> {
  private final InstanceProvider<UIConfig> uiConfigProvider;

  private GreenRewardsProgressFragment_MembersInjector(InstanceProvider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public void injectMembers(GreenRewardsProgressFragment instance) {
    // Calls the provider once per injection; any sharing of the UIConfig depends on the provider.
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static MembersInjector<GreenRewardsProgressFragment> create(
      InstanceProvider<UIConfig> uiConfigProvider) {
    return new GreenRewardsProgressFragment_MembersInjector(uiConfigProvider);
  }

  /**
   * Static, so the field can be set without an injector instance; the field must stay non-private
   * for this direct write.
   */
  public static void injectUiConfig(GreenRewardsProgressFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
