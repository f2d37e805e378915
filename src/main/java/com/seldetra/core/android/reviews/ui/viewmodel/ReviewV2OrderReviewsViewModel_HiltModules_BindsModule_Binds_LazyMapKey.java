package com.seldetra.core.android.reviews.ui.viewmodel;

public final class ReviewV2OrderReviewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ReviewV2OrderReviewsViewModel keepFieldType;

  /**
   * Must equal ReviewV2OrderReviewsViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2OrderReviewsViewModel";
}
