package com.seldetra.core.android.base_ui.fragment.profile;

public final class NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationsViewModel keepFieldType;

  /**
   * Must equal NotificationsViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.base_ui.fragment.profile.NotificationsViewModel";
}
