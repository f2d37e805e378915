package com.seldetra.core.android.base_ui.fragment.products;

/**
 * Hilt_BaseProductsListFragment casts its generated component to this type to inject the fragment.
 */
public interface BaseProductsListFragment_GeneratedInjector {
  void injectBaseProductsListFragment(BaseProductsListFragment baseProductsListFragment);
}
