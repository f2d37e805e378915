package com.seldetra.android.views.fragment.greenRewards.onboarding.detail;

import com.seldetra.core.android.common.config.UIConfig;

import kd.a_2;
import vd.c_2;

public final class OnBoardingGreenRewardsFragment_MembersInjector implements a_2 {
  private final c_2 uiConfigProvider;

  private OnBoardingGreenRewardsFragment_MembersInjector(c_2 uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static a_2 create(
      c_2 uiConfigProvider) {
    return new OnBoardingGreenRewardsFragment_MembersInjector(uiConfigProvider);
  }

  /**
   * Casts the instance, so passing any other type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((OnBoardingGreenRewardsFragment) instance);
  }

  public void injectMembers(OnBoardingGreenRewardsFragment instance) {
    // Reads the provider on every call, so each injected fragment gets whatever get() returns at
    // that moment.
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static void injectUiConfig(OnBoardingGreenRewardsFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
