package com.seldetra.core.android.cart.legacy;

/**
 * Hilt_CartFragmentLegacy casts its generated component to this type to inject the fragment.
 */
public interface CartFragmentLegacy_GeneratedInjector {
  void injectCartFragmentLegacy(CartFragmentLegacy cartFragmentLegacy);
}
