package com.seldetra.core.android.profile.rewardsInfo;

public final class RewardsInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RewardsInformationViewModel keepFieldType;

  /**
   * Must equal RewardsInformationViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.rewardsInfo.RewardsInformationViewModel";
}
