/*
 * Holds the fully qualified name of GreenRewardsAwardsViewModel as a string key, with a static
 * field typed to that class.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsAwards;

public final class GreenRewardsAwardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GreenRewardsAwardsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.android.views.fragment.greenRewards.greenRewardsAwards.GreenRewardsAwardsViewModel";
}
