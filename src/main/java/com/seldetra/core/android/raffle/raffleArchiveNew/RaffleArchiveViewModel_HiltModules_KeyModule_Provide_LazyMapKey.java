package com.seldetra.core.android.raffle.raffleArchiveNew;

public final class RaffleArchiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RaffleArchiveViewModel keepFieldType;

  /**
   * Must equal RaffleArchiveViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveViewModel";
}
