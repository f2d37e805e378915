package com.seldetra.core.android.order.ui;

/**
 * Hilt_BaseCartOrderConfirmationFragment casts its generated component to this type to inject the fragment.
 */
public interface BaseCartOrderConfirmationFragment_GeneratedInjector {
  void injectBaseCartOrderConfirmationFragment(BaseCartOrderConfirmationFragment baseCartOrderConfirmationFragment);
}
