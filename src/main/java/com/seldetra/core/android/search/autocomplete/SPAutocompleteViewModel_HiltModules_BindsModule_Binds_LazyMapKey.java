package com.seldetra.core.android.search.autocomplete;

public final class SPAutocompleteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SPAutocompleteViewModel keepFieldType;

  /**
   * Must equal SPAutocompleteViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.search.autocomplete.SPAutocompleteViewModel";
}
