package com.seldetra.core.android.store.storeLocatorMain;

/**
 * Hilt_StoreLocatorMainFragment casts its generated component to this type to inject the fragment.
 */
public interface StoreLocatorMainFragment_GeneratedInjector {
  void injectStoreLocatorMainFragment(StoreLocatorMainFragment storeLocatorMainFragment);
}
