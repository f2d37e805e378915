package com.seldetra.core.android.auth.loginActivity;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginViewModel keepFieldType;

  /**
   * Must equal LoginViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.auth.loginActivity.LoginViewModel";
}
