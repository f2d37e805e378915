package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding;

public final class LoyaltyOnBoardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoyaltyOnBoardingViewModel keepFieldType;

  /**
   * Must equal LoyaltyOnBoardingViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingViewModel";
}
