package com.seldetra.core.android.base_ui.fragment.products.productDetail;

public final class ProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProductDetailViewModel keepFieldType;

  /**
   * Must equal ProductDetailViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.base_ui.fragment.products.productDetail.ProductDetailViewModel";
}
