package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation;

public final class LoyaltyRewardsInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoyaltyRewardsInformationViewModel keepFieldType;

  /**
   * Must equal LoyaltyRewardsInformationViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationViewModel";
}
