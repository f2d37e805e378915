package com.seldetra.core.android.auth;

public final class SocialLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SocialLoginViewModel keepFieldType;

  /**
   * Must equal SocialLoginViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.auth.SocialLoginViewModel";
}
