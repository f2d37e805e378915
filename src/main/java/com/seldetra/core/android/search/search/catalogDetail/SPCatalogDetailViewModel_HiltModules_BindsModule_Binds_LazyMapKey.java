package com.seldetra.core.android.search.search.catalogDetail;

public final class SPCatalogDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SPCatalogDetailViewModel keepFieldType;

  /**
   * Must equal SPCatalogDetailViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailViewModel";
}
