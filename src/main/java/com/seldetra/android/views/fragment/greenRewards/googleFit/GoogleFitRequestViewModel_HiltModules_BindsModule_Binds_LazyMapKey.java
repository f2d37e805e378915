/*
 * Keeps GoogleFitRequestViewModel's fully qualified name as a string key, next to a static field
 * typed to that class.
 */
package com.seldetra.android.views.fragment.greenRewards.googleFit;

public final class GoogleFitRequestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GoogleFitRequestViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.android.views.fragment.greenRewards.googleFit.GoogleFitRequestViewModel";
}
