package com.seldetra.android.views.fragment.raffle;

public final class RaffleWinDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RaffleWinDetailViewModel keepFieldType;

  /**
   * Must equal RaffleWinDetailViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.android.views.fragment.raffle.RaffleWinDetailViewModel";
}
