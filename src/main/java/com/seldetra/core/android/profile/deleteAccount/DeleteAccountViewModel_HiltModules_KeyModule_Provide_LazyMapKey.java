package com.seldetra.core.android.profile.deleteAccount;

public final class DeleteAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DeleteAccountViewModel keepFieldType;

  /**
   * Must equal DeleteAccountViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.deleteAccount.DeleteAccountViewModel";
}
