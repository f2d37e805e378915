package com.seldetra.core.android.cms.cmsPages;

public final class CMSPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CMSPageViewModel keepFieldType;

  /**
   * Must equal CMSPageViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.cms.cmsPages.CMSPageViewModel";
}
