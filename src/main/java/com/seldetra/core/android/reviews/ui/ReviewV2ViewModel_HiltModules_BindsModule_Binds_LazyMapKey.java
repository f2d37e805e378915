package com.seldetra.core.android.reviews.ui;

public final class ReviewV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ReviewV2ViewModel keepFieldType;

  /**
   * Must equal ReviewV2ViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.reviews.ui.ReviewV2ViewModel";
}
