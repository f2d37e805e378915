/*
 * Stores the view model's fully qualified class name as a string key, beside a static field of the
 * view model's type.
 */
package com.seldetra.android.views.fragment.greenRewards.healthConnect;

public final class HealthConnectRequestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.android.views.fragment.greenRewards.healthConnect.HealthConnectRequestViewModel";

  static HealthConnectRequestViewModel keepFieldType;
}
