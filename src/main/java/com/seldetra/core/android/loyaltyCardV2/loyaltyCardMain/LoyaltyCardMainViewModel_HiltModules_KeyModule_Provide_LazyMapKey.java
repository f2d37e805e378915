package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

public final class LoyaltyCardMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoyaltyCardMainViewModel keepFieldType;

  /**
   * Must equal LoyaltyCardMainViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainViewModel";
}
