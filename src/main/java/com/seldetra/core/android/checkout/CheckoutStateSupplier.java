/*
 * Turns one c0_2 state holder into a no-argument action, where kind picks one of twelve
 * CheckoutUIKt operations arranged in opposite pairs. Each even kind opens, shows, expands or
 * enables something, and the next odd kind closes, hides, collapses or disables it. For example, 6
 * shows the picker and 7 hides it.
 */
package com.seldetra.core.android.checkout;

import M0.c0_2;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class CheckoutStateSupplier implements Function0 {

  public final /* synthetic */ int kind;
  public final /* synthetic */ c0_2 state;


    public CheckoutStateSupplier(c0_2 state, int kind) {
      super();
      this.kind = kind;
      this.state = state;
    }

    @Override// kotlin.jvm.functions.Function0
    public final Object invoke() {
      switch (kind) {
        case 0:
          return CheckoutUIKt.openBottomSheet(state);
        case 1:
          return CheckoutUIKt.closeBottomSheet(state);
        case 2:
          return CheckoutUIKt.showDialog(state);
        case 3:
          return CheckoutUIKt.hideDialog(state);
        case 4:
          return CheckoutUIKt.expandDetails(state);
        case 5:
          return CheckoutUIKt.collapseDetails(state);
        case 6:
          return CheckoutUIKt.showPicker(state);
        case 7:
          return CheckoutUIKt.hidePicker(state);
        case 8:
          return CheckoutUIKt.enableEditing(state);
        case 9:
          return CheckoutUIKt.disableEditing(state);
        case 10:
          return CheckoutUIKt.showLoading(state);
        // Kind 11 and any out-of-range kind hide the loading indicator; for example kind 12 acts
        // like 11.
        default:
          return CheckoutUIKt.hideLoading(state);
      }
    }}
