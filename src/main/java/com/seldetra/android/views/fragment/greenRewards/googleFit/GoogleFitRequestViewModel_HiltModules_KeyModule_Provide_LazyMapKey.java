/*
 * Holds the fully qualified GoogleFitRequestViewModel name as a string key, next to a static field
 * of that type.
 */
package com.seldetra.android.views.fragment.greenRewards.googleFit;

public final class GoogleFitRequestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GoogleFitRequestViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldetra.android.views.fragment.greenRewards.googleFit.GoogleFitRequestViewModel";
}
