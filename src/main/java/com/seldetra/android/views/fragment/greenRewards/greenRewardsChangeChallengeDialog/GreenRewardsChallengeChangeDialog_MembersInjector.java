/*
 * Fills the dialog's uiConfig field: create wraps a provider, and each injectMembers call asks
 * that provider for a value and hands it to the static setter.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsChangeChallengeDialog;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GreenRewardsChallengeChangeDialog_MembersInjector implements MembersInjector<GreenRewardsChallengeChangeDialog> {
  private final Provider<UIConfig> uiConfigProvider;

  private GreenRewardsChallengeChangeDialog_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public void injectMembers(GreenRewardsChallengeChangeDialog instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static MembersInjector<GreenRewardsChallengeChangeDialog> create(
      Provider<UIConfig> uiConfigProvider) {
    return new GreenRewardsChallengeChangeDialog_MembersInjector(uiConfigProvider);
  }

  /**
   * Writes the field directly and is static, so callers can set it without an injector; a null
   * value is stored unchanged.
   */
  public static void injectUiConfig(GreenRewardsChallengeChangeDialog instance,
      UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
