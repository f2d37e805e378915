package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin;

public final class LoyaltyLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoyaltyLoginViewModel keepFieldType;

  /**
   * Must equal LoyaltyLoginViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginViewModel";
}
