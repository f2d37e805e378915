package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia;

/**
 * Hilt_ProductCategoryFilterNextopiaDialog casts its generated component to this type to inject the fragment.
 */
public interface ProductCategoryFilterNextopiaDialog_GeneratedInjector {
  void injectProductCategoryFilterNextopiaDialog(ProductCategoryFilterNextopiaDialog productCategoryFilterNextopiaDialog);
}
