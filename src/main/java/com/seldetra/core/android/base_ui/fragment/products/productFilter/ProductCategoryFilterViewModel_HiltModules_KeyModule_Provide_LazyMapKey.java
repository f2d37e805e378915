package com.seldetra.core.android.base_ui.fragment.products.productFilter;

public final class ProductCategoryFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProductCategoryFilterViewModel keepFieldType;

  /**
   * Must equal ProductCategoryFilterViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterViewModel";
}
