/*
 * Holds the same SelectStepSourceViewModel class-name key as the binds-module key, next to a
 * static field declared with that class's type.
 */
package com.seldetra.android.views.fragment.greenRewards.selectStepSource;

public final class SelectStepSourceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.android.views.fragment.greenRewards.selectStepSource.SelectStepSourceViewModel";

  static SelectStepSourceViewModel keepFieldType;
}
