package com.seldetra.core.android.base_ui.fragment.products;

/**
 * Hilt_BaseBrandListFragment casts its generated component to this type to inject the fragment.
 */
public interface BaseBrandListFragment_GeneratedInjector {
  void injectBaseBrandListFragment(BaseBrandListFragment baseBrandListFragment);
}
