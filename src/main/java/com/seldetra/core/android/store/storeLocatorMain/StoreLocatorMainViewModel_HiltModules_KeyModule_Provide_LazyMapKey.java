package com.seldetra.core.android.store.storeLocatorMain;

public final class StoreLocatorMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StoreLocatorMainViewModel keepFieldType;

  /**
   * Must equal StoreLocatorMainViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.store.storeLocatorMain.StoreLocatorMainViewModel";
}
