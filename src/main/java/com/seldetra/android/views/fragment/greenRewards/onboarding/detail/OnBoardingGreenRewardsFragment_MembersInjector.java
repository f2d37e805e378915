/*
 * Fills OnBoardingGreenRewardsFragment's uiConfig field. create wraps a Provider, and each
 * injectMembers call gets a UIConfig from it and assigns it through the static injectUiConfig.
 */
package com.seldetra.android.views.fragment.greenRewards.onboarding.detail;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnBoardingGreenRewardsFragment_MembersInjector implements MembersInjector {
  private final Provider uiConfigProvider;

  private OnBoardingGreenRewardsFragment_MembersInjector(Provider uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector create(
      Provider uiConfigProvider) {
    return new OnBoardingGreenRewardsFragment_MembersInjector(uiConfigProvider);
  }

  /**
   * The untyped overload casts first, so passing any other class throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((OnBoardingGreenRewardsFragment) instance);
  }

  public void injectMembers(OnBoardingGreenRewardsFragment instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  /**
   * Being static and public, this can set the field with a UIConfig the caller already has.
   */
  public static void injectUiConfig(OnBoardingGreenRewardsFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
