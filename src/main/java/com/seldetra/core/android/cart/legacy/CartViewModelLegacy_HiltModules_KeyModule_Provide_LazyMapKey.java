package com.seldetra.core.android.cart.legacy;

public final class CartViewModelLegacy_HiltModules_KeyModule_Provide_LazyMapKey {
  static CartViewModelLegacy keepFieldType;

  /**
   * Must equal CartViewModelLegacy's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.cart.legacy.CartViewModelLegacy";
}
