/*
 * Stores the view model's class name as a string key, and the unused typed field keeps the class
 * referenced next to it.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress;

public final class GreenRewardsProgressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static GreenRewardsProgressViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress.GreenRewardsProgressViewModel";
}
