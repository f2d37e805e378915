package com.seldetra.core.android.consignment.searchProduct;

public final class SearchProductViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SearchProductViewModel keepFieldType;

  /**
   * Must equal SearchProductViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.consignment.searchProduct.SearchProductViewModel";
}
