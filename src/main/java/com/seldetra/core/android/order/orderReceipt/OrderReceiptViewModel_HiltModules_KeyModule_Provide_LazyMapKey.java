package com.seldetra.core.android.order.orderReceipt;

public final class OrderReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OrderReceiptViewModel keepFieldType;

  /**
   * Must equal OrderReceiptViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.order.orderReceipt.OrderReceiptViewModel";
}
