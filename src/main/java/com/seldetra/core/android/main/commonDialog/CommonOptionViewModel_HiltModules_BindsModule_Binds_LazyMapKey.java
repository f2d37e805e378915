package com.seldetra.core.android.main.commonDialog;

public final class CommonOptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CommonOptionViewModel keepFieldType;

  /**
   * Must equal CommonOptionViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.main.commonDialog.CommonOptionViewModel";
}
