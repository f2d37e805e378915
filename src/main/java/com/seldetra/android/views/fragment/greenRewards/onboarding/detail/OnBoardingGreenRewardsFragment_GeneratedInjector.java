/*
 * Declares the method a Hilt component implements to inject OnBoardingGreenRewardsFragment's
 * fields.
 */
package com.seldetra.android.views.fragment.greenRewards.onboarding.detail;

public interface OnBoardingGreenRewardsFragment_GeneratedInjector {
  void injectOnBoardingGreenRewardsFragment(OnBoardingGreenRewardsFragment onBoardingGreenRewardsFragment);
}
