/*
 * Wraps one held object and a kind into a one-argument callback for CheckoutUIKt. Kind 0 treats
 * the held object as c0_2 and passes an H_2 value to onStateDisposed, kind 1 binds an
 * expedited-shipping view binding to it, and other kinds run onToggled with the held object as a
 * Function0.
 */
package com.seldetra.core.android.checkout;

import M0.H_2;
import M0.c0_2;

import com.seldetra.core.android.databinding.BaseCartExpeditedShippingBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class CheckoutStateFunction1 implements Function1 {

  public final /* synthetic */ int kind;
  /**
   * Typed Object because its real type depends on kind; a mismatched pair fails with
   * ClassCastException only inside invoke.
   */
  public final /* synthetic */ Object target;


    public CheckoutStateFunction1(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
    }

    @Override// kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
      switch (kind) {
        case 0:
          return CheckoutUIKt.onStateDisposed((c0_2) target, (H_2) value);
        case 1:
          return CheckoutUIKt.bindExpeditedShipping((c0_2) target, (BaseCartExpeditedShippingBinding) value);
        default:
          return CheckoutUIKt.onToggled((Function0) target, (Boolean) value);
      }
    }}
