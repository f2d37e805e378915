package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

public final class LoyaltyCardSharedView_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoyaltyCardSharedView keepFieldType;

  /**
   * Must equal LoyaltyCardSharedView's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardSharedView";
}
