package com.seldetra.core.android.search.search;

public final class SPSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SPSearchViewModel keepFieldType;

  /**
   * Must equal SPSearchViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.search.search.SPSearchViewModel";
}
