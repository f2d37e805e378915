package com.seldetra.core.android.search.search.filter;

public final class SPSearchFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SPSearchFilterViewModel keepFieldType;

  /**
   * Must equal SPSearchFilterViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.search.search.filter.SPSearchFilterViewModel";
}
