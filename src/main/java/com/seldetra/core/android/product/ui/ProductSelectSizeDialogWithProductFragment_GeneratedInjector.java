package com.seldetra.core.android.product.ui;

/**
 * Hilt_ProductSelectSizeDialogWithProductFragment casts its generated component to this type to inject the fragment.
 */
public interface ProductSelectSizeDialogWithProductFragment_GeneratedInjector {
  void injectProductSelectSizeDialogWithProductFragment(ProductSelectSizeDialogWithProductFragment productSelectSizeDialogWithProductFragment);
}
