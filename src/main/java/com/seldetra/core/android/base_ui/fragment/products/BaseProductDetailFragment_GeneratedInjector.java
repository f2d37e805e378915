package com.seldetra.core.android.base_ui.fragment.products;

/**
 * Hilt_BaseProductDetailFragment casts its generated component to this type to inject the fragment.
 */
public interface BaseProductDetailFragment_GeneratedInjector {
  void injectBaseProductDetailFragment(BaseProductDetailFragment baseProductDetailFragment);
}
