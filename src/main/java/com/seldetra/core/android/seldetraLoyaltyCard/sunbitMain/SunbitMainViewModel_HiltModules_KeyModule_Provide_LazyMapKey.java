package com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain;

public final class SunbitMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SunbitMainViewModel keepFieldType;

  /**
   * Must equal SunbitMainViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainViewModel";
}
