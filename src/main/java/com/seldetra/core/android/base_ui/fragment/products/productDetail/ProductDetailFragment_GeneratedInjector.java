package com.seldetra.core.android.base_ui.fragment.products.productDetail;

/**
 * Hilt_ProductDetailFragment casts its generated component to this type to inject the fragment.
 */
public interface ProductDetailFragment_GeneratedInjector {
  void injectProductDetailFragment(ProductDetailFragment productDetailFragment);
}
