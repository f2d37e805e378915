package com.seldetra.core.android.base_ui.fragment.products.productFilter;

/**
 * Hilt_ProductCategoryFilterDialog casts its generated component to this type to inject the fragment.
 */
public interface ProductCategoryFilterDialog_GeneratedInjector {
  void injectProductCategoryFilterDialog(ProductCategoryFilterDialog productCategoryFilterDialog);
}
