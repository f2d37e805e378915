package com.seldetra.core.android.profile.createCoupons;

public final class CreateCouponsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CreateCouponsViewModel keepFieldType;

  /**
   * Must equal CreateCouponsViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.createCoupons.CreateCouponsViewModel";
}
