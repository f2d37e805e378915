/*
 * Holds the view model's fully qualified class name as the key string for the KeyModule's provide
 * binding.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsAwards;

public final class GreenRewardsAwardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GreenRewardsAwardsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.android.views.fragment.greenRewards.greenRewardsAwards.GreenRewardsAwardsViewModel";
}
