package com.seldetra.core.android.addressBook.addressBookNew;

public final class AddressNewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddressNewViewModel keepFieldType;

  /**
   * Must equal AddressNewViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.addressBook.addressBookNew.AddressNewViewModel";
}
