package com.seldetra.core.android.product.ui;

/**
 * Hilt_ProductSelectSizeDialogFragment casts its generated component to this type to inject the fragment.
 */
public interface ProductSelectSizeDialogFragment_GeneratedInjector {
  void injectProductSelectSizeDialogFragment(ProductSelectSizeDialogFragment productSelectSizeDialogFragment);
}
