package com.seldetra.core.android.profile.couponsCancel;

public final class CouponsCancelViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CouponsCancelViewModel keepFieldType;

  /**
   * Must equal CouponsCancelViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.couponsCancel.CouponsCancelViewModel";
}
