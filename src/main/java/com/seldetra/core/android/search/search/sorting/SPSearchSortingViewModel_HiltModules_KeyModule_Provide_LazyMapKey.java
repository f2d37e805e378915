package com.seldetra.core.android.search.search.sorting;

public final class SPSearchSortingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SPSearchSortingViewModel keepFieldType;

  /**
   * Must equal SPSearchSortingViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.search.search.sorting.SPSearchSortingViewModel";
}
