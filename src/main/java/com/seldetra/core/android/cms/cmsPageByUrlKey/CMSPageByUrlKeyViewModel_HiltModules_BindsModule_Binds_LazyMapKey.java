package com.seldetra.core.android.cms.cmsPageByUrlKey;

public final class CMSPageByUrlKeyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CMSPageByUrlKeyViewModel keepFieldType;

  /**
   * Must equal CMSPageByUrlKeyViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyViewModel";
}
