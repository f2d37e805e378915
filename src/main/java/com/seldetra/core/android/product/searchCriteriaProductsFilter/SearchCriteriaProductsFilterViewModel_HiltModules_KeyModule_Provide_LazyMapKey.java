package com.seldetra.core.android.product.searchCriteriaProductsFilter;

public final class SearchCriteriaProductsFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SearchCriteriaProductsFilterViewModel keepFieldType;

  /**
   * Must equal SearchCriteriaProductsFilterViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterViewModel";
}
