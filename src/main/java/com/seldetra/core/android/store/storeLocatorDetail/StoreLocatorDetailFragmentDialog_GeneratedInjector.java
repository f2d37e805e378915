package com.seldetra.core.android.store.storeLocatorDetail;

/**
 * Hilt_StoreLocatorDetailFragmentDialog casts its generated component to this type to inject the fragment.
 */
public interface StoreLocatorDetailFragmentDialog_GeneratedInjector {
  void injectStoreLocatorDetailFragmentDialog(StoreLocatorDetailFragmentDialog storeLocatorDetailFragmentDialog);
}
