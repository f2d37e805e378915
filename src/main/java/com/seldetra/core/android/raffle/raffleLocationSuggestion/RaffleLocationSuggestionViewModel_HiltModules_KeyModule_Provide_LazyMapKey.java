package com.seldetra.core.android.raffle.raffleLocationSuggestion;

public final class RaffleLocationSuggestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RaffleLocationSuggestionViewModel keepFieldType;

  /**
   * Must equal RaffleLocationSuggestionViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.raffle.raffleLocationSuggestion.RaffleLocationSuggestionViewModel";
}
