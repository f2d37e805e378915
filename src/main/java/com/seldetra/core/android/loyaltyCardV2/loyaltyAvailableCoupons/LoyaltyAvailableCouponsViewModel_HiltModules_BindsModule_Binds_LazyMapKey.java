package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

public final class LoyaltyAvailableCouponsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoyaltyAvailableCouponsViewModel keepFieldType;

  /**
   * Must equal LoyaltyAvailableCouponsViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsViewModel";
}
