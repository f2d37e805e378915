package com.seldetra.core.android.groupProduct.groupProductDetail;

public final class GroupProductDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GroupProductDetailViewModel keepFieldType;

  /**
   * Must equal GroupProductDetailViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.groupProduct.groupProductDetail.GroupProductDetailViewModel";
}
