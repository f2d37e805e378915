package com.seldetra.core.android.cart;

public final class CartViewModelNew_HiltModules_KeyModule_Provide_LazyMapKey {
  static CartViewModelNew keepFieldType;

  /**
   * Must equal CartViewModelNew's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.cart.CartViewModelNew";
}
