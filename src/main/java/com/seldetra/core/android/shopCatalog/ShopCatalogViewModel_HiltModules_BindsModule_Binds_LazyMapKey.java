package com.seldetra.core.android.shopCatalog;

public final class ShopCatalogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ShopCatalogViewModel keepFieldType;

  /**
   * Must equal ShopCatalogViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.shopCatalog.ShopCatalogViewModel";
}
