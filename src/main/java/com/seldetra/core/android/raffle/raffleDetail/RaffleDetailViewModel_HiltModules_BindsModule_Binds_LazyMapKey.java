package com.seldetra.core.android.raffle.raffleDetail;

public final class RaffleDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RaffleDetailViewModel keepFieldType;

  /**
   * Must equal RaffleDetailViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.raffle.raffleDetail.RaffleDetailViewModel";
}
