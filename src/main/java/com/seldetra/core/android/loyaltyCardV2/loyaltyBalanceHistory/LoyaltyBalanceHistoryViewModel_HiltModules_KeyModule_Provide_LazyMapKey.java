package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory;

public final class LoyaltyBalanceHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoyaltyBalanceHistoryViewModel keepFieldType;

  /**
   * Must equal LoyaltyBalanceHistoryViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryViewModel";
}
