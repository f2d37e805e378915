/*
 * Holds SelectStepSourceViewModel's fully qualified class name as a string key, next to a static
 * field declared with that class's type.
 */
package com.seldetra.android.views.fragment.greenRewards.selectStepSource;

public final class SelectStepSourceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.android.views.fragment.greenRewards.selectStepSource.SelectStepSourceViewModel";

  static SelectStepSourceViewModel keepFieldType;
}
