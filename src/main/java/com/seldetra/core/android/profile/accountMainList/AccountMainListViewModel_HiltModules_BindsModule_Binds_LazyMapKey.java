package com.seldetra.core.android.profile.accountMainList;

public final class AccountMainListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AccountMainListViewModel keepFieldType;

  /**
   * Must equal AccountMainListViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.accountMainList.AccountMainListViewModel";
}
