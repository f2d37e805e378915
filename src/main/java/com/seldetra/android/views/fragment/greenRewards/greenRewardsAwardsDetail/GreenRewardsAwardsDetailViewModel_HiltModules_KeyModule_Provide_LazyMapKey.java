/*
 * Holds the detail view model's fully qualified class name as the key string for the KeyModule's
 * provide binding.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsAwardsDetail;

public final class GreenRewardsAwardsDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GreenRewardsAwardsDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.android.views.fragment.greenRewards.greenRewardsAwardsDetail.GreenRewardsAwardsDetailViewModel";
}
