package com.seldetra.core.android.groupProduct.groupProductFilter;

public final class GroupProductViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GroupProductViewModel keepFieldType;

  /**
   * Must equal GroupProductViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.groupProduct.groupProductFilter.GroupProductViewModel";
}
