package com.seldetra.core.android.cart;

/**
 * Hilt_CartFragmentNew casts its generated component to this type to inject the fragment.
 */
public interface CartFragmentNew_GeneratedInjector {
  void injectCartFragmentNew(CartFragmentNew cartFragmentNew);
}
