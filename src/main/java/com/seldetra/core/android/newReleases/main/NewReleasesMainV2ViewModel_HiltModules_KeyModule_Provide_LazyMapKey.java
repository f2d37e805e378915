package com.seldetra.core.android.newReleases.main;

public final class NewReleasesMainV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NewReleasesMainV2ViewModel keepFieldType;

  /**
   * Must equal NewReleasesMainV2ViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.newReleases.main.NewReleasesMainV2ViewModel";
}
