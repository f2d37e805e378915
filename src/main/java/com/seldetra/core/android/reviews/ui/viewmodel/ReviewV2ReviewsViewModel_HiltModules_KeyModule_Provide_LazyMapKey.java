package com.seldetra.core.android.reviews.ui.viewmodel;

public final class ReviewV2ReviewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReviewV2ReviewsViewModel keepFieldType;

  /**
   * Must equal ReviewV2ReviewsViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2ReviewsViewModel";
}
