/*
 * Holds the view model's class name as a string key; the unused typed field keeps a reference to
 * the class alongside it.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress;

public final class GreenRewardsProgressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static GreenRewardsProgressViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress.GreenRewardsProgressViewModel";
}
