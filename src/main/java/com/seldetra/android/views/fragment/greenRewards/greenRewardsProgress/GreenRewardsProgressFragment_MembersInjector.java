/*
 * Sets the progress fragment's uiConfig field: create stores a provider, and each injectMembers
 * call takes a value from it and passes it to the static setter.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GreenRewardsProgressFragment_MembersInjector implements MembersInjector<GreenRewardsProgressFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private GreenRewardsProgressFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public void injectMembers(GreenRewardsProgressFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static MembersInjector<GreenRewardsProgressFragment> create(
      Provider<UIConfig> uiConfigProvider) {
    return new GreenRewardsProgressFragment_MembersInjector(uiConfigProvider);
  }

  /**
   * Static and writes the field directly, so it works without an injector instance; null is stored
   * as given.
   */
  public static void injectUiConfig(GreenRewardsProgressFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
