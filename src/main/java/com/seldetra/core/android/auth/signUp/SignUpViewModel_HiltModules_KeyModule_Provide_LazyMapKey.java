package com.seldetra.core.android.auth.signUp;

public final class SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SignUpViewModel keepFieldType;

  /**
   * Must equal SignUpViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.auth.signUp.SignUpViewModel";
}
