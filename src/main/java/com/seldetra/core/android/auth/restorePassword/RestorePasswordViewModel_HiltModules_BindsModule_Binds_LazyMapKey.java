package com.seldetra.core.android.auth.restorePassword;

public final class RestorePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RestorePasswordViewModel keepFieldType;

  /**
   * Must equal RestorePasswordViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.auth.restorePassword.RestorePasswordViewModel";
}
