package com.seldetra.core.android.trackingOrders.ui;

public final class TrackingOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TrackingOrderViewModel keepFieldType;

  /**
   * Must equal TrackingOrderViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.trackingOrders.ui.TrackingOrderViewModel";
}
