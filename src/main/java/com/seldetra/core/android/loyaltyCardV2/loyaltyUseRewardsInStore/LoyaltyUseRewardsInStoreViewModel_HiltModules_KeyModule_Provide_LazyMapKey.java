package com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore;

public final class LoyaltyUseRewardsInStoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoyaltyUseRewardsInStoreViewModel keepFieldType;

  /**
   * Must equal LoyaltyUseRewardsInStoreViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore.LoyaltyUseRewardsInStoreViewModel";
}
