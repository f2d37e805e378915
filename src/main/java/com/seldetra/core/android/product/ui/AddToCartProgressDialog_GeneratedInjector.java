package com.seldetra.core.android.product.ui;

/**
 * Hilt_AddToCartProgressDialog casts its generated component to this type to inject the fragment.
 */
public interface AddToCartProgressDialog_GeneratedInjector {
  void injectAddToCartProgressDialog(AddToCartProgressDialog addToCartProgressDialog);
}
