package com.seldetra.core.android.store.storeLocatorDetail;

public final class StoreLocatorDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StoreLocatorDetailViewModel keepFieldType;

  /**
   * Must equal StoreLocatorDetailViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailViewModel";
}
