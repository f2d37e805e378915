package com.seldetra.core.android.profile.rewardsRules;

public final class RewardsRulesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RewardsRulesViewModel keepFieldType;

  /**
   * Must equal RewardsRulesViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.rewardsRules.RewardsRulesViewModel";
}
