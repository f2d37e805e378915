package com.seldetra.core.android.profile.legacyRewards;

public final class LegacyRewardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LegacyRewardsViewModel keepFieldType;

  /**
   * Must equal LegacyRewardsViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.legacyRewards.LegacyRewardsViewModel";
}
