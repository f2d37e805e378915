/*
 * Holds the fully qualified name of GreenRewardsAwardsDetailViewModel as a string key, alongside a
 * static field typed to that class.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsAwardsDetail;

public final class GreenRewardsAwardsDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GreenRewardsAwardsDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.android.views.fragment.greenRewards.greenRewardsAwardsDetail.GreenRewardsAwardsDetailViewModel";
}
