/*
 * Names GreenRewardsViewModel by its fully qualified class name, and the unassigned keepFieldType
 * field ties that class to this key through its declared type.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewards;

public final class GreenRewardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GreenRewardsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.android.views.fragment.greenRewards.greenRewards.GreenRewardsViewModel";
}
