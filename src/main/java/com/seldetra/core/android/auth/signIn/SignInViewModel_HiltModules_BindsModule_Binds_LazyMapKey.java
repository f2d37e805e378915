package com.seldetra.core.android.auth.signIn;

public final class SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SignInViewModel keepFieldType;

  /**
   * Must equal SignInViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.auth.signIn.SignInViewModel";
}
