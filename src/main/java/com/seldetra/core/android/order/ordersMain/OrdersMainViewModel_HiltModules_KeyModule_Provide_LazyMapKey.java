package com.seldetra.core.android.order.ordersMain;

public final class OrdersMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OrdersMainViewModel keepFieldType;

  /**
   * Must equal OrdersMainViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.order.ordersMain.OrdersMainViewModel";
}
