package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount;

public final class LoyaltyChangeAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoyaltyChangeAccountViewModel keepFieldType;

  /**
   * Must equal LoyaltyChangeAccountViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountViewModel";
}
