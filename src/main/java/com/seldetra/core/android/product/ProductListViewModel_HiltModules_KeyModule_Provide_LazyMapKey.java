package com.seldetra.core.android.product;

public final class ProductListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProductListViewModel keepFieldType;

  /**
   * Must equal ProductListViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.product.ProductListViewModel";
}
