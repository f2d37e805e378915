package com.seldetra.core.android.newReleases.filter;

public final class CommonFilterDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CommonFilterDialogViewModel keepFieldType;

  /**
   * Must equal CommonFilterDialogViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.newReleases.filter.CommonFilterDialogViewModel";
}
