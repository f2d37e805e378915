package com.seldetra.core.android.order.orderStoreDetail;

public final class OrderStoreDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OrderStoreDetailViewModel keepFieldType;

  /**
   * Must equal OrderStoreDetailViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailViewModel";
}
