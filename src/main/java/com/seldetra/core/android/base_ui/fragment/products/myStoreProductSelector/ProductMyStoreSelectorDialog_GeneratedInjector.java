package com.seldetra.core.android.base_ui.fragment.products.myStoreProductSelector;

/**
 * Hilt_ProductMyStoreSelectorDialog casts its generated component to this type to inject the fragment.
 */
public interface ProductMyStoreSelectorDialog_GeneratedInjector {
  void injectProductMyStoreSelectorDialog(ProductMyStoreSelectorDialog productMyStoreSelectorDialog);
}
