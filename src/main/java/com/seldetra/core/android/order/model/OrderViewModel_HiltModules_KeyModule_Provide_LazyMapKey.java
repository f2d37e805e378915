package com.seldetra.core.android.order.model;

public final class OrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OrderViewModel keepFieldType;

  /**
   * Must equal OrderViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.order.model.OrderViewModel";
}
