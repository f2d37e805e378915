package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister;

public final class LoyaltyRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoyaltyRegisterViewModel keepFieldType;

  /**
   * Must equal LoyaltyRegisterViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterViewModel";
}
