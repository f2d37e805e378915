package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked;

public final class LoyaltyAlreadyLinkedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoyaltyAlreadyLinkedViewModel keepFieldType;

  /**
   * Must equal LoyaltyAlreadyLinkedViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedViewModel";
}
