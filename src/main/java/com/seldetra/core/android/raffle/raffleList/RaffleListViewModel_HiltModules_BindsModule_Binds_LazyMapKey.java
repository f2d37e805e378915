package com.seldetra.core.android.raffle.raffleList;

public final class RaffleListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RaffleListViewModel keepFieldType;

  /**
   * Must equal RaffleListViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.raffle.raffleList.RaffleListViewModel";
}
