package com.seldetra.core.android.base_ui.fragment.products;

public final class BaseProductDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BaseProductDetailViewModel keepFieldType;

  /**
   * Must equal BaseProductDetailViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailViewModel";
}
