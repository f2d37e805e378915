package com.seldetra.core.android.profile.accountInformation;

public final class AccountInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AccountInformationViewModel keepFieldType;

  /**
   * Must equal AccountInformationViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.accountInformation.AccountInformationViewModel";
}
