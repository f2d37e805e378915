package com.seldetra.core.android.profile.wishList;

public final class WishListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WishListViewModel keepFieldType;

  /**
   * Must equal WishListViewModel's fully qualified name. Moving or renaming that class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.wishList.WishListViewModel";
}
