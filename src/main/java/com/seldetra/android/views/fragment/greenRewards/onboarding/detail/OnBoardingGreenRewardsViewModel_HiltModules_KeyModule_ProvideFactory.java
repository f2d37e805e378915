/*
 * Wraps KeyModule.provide as a Boolean Provider. create always returns the single InstanceHolder
 * instance, and get() boxes the true value that provide returns.
 */
package com.seldetra.android.views.fragment.greenRewards.onboarding.detail;

import javax.inject.Provider;

public final class OnBoardingGreenRewardsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnBoardingGreenRewardsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnBoardingGreenRewardsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access from create, so INSTANCE is built lazily and
   * only once.
   */
  public static final class InstanceHolder {
    static final OnBoardingGreenRewardsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnBoardingGreenRewardsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
