/*
 * Provides seven no-argument actions bound to one CheckoutFragment, chosen by kind. Kinds 0 to 5
 * map to the back, place-order, add-address, add-payment, edit-cart and refresh handlers, and any
 * other value falls through to onDismissRequested. Each invoke returns whatever the helper
 * returns.
 */
package com.seldetra.core.android.checkout;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class CheckoutFragmentSupplier implements Function0 {

  public final /* synthetic */ int kind;
  public final /* synthetic */ CheckoutFragment fragment;


    public CheckoutFragmentSupplier(CheckoutFragment fragment, int kind) {
      super();
      this.kind = kind;
      this.fragment = fragment;
    }

    @Override// kotlin.jvm.functions.Function0
    public final Object invoke() {
      switch (kind) {
        case 0:
          return CheckoutFragment$onCreateView$1$1$1.onBackPressed(fragment);
        case 1:
          return CheckoutFragment$onCreateView$1$1$1.onPlaceOrderClicked(fragment);
        case 2:
          return CheckoutFragment$onCreateView$1$1$1.onAddAddressClicked(fragment);
        case 3:
          return CheckoutFragment$onCreateView$1$1$1.onAddPaymentClicked(fragment);
        case 4:
          return CheckoutFragment$onCreateView$1$1$1.onEditCartClicked(fragment);
        case 5:
          return CheckoutFragment$onCreateView$1$1$1.onRefreshRequested(fragment);
        // Also catches out-of-range kinds, so for example kind 9 dismisses rather than throwing.
        default:
          return CheckoutFragment$onCreateView$1$1$1.onDismissRequested(fragment);
      }
    }}
