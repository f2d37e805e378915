package com.seldetra.core.android.profile.balanceHistoryDetail;

public final class BalanceHistoryDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BalanceHistoryDetailViewModel keepFieldType;

  /**
   * Must equal BalanceHistoryDetailViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailViewModel";
}
