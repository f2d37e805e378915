/*
 * Records OnBoardingGreenRewardsViewModel's fully qualified class name as a string key, along with
 * a static field of that type.
 */
package com.seldetra.android.views.fragment.greenRewards.onboarding.detail;

public final class OnBoardingGreenRewardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.android.views.fragment.greenRewards.onboarding.detail.OnBoardingGreenRewardsViewModel";

  static OnBoardingGreenRewardsViewModel keepFieldType;
}
