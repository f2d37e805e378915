package com.seldetra.core.android.checkout;

/**
 * Hilt_CheckoutFragment casts its generated component to this type to inject the fragment.
 */
public interface CheckoutFragment_GeneratedInjector {
  void injectCheckoutFragment(CheckoutFragment checkoutFragment);
}
