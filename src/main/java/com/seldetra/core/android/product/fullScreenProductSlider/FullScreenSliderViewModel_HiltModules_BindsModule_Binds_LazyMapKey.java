package com.seldetra.core.android.product.fullScreenProductSlider;

public final class FullScreenSliderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FullScreenSliderViewModel keepFieldType;

  /**
   * Must equal FullScreenSliderViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderViewModel";
}
