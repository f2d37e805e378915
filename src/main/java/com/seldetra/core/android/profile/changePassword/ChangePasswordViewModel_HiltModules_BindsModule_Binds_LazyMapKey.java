package com.seldetra.core.android.profile.changePassword;

public final class ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChangePasswordViewModel keepFieldType;

  /**
   * Must equal ChangePasswordViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.changePassword.ChangePasswordViewModel";
}
