package com.seldetra.core.android.addressBook.ui;

public final class AddressBookListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddressBookListViewModel keepFieldType;

  /**
   * Must equal AddressBookListViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.addressBook.ui.AddressBookListViewModel";
}
