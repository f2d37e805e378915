package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia;

public final class ProductCategoryFilterNextopiaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProductCategoryFilterNextopiaViewModel keepFieldType;

  /**
   * Must equal ProductCategoryFilterNextopiaViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaViewModel";
}
