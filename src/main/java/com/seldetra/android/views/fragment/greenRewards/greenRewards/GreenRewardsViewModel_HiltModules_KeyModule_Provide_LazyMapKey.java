/*
 * Same class-name key as the BindsModule counterpart, here for the KeyModule provide binding.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewards;

public final class GreenRewardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GreenRewardsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.android.views.fragment.greenRewards.greenRewards.GreenRewardsViewModel";
}
