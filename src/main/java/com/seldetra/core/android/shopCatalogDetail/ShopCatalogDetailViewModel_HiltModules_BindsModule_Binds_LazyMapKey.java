package com.seldetra.core.android.shopCatalogDetail;

public final class ShopCatalogDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ShopCatalogDetailViewModel keepFieldType;

  /**
   * Must equal ShopCatalogDetailViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailViewModel";
}
