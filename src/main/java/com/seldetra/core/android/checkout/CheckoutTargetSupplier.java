/*
 * Defers a call on one held target until invoke. Kinds 0 and 1 cast it to Function0 for runAction
 * or runCallback, and any other kind casts it to CheckoutViewModel and reloads checkout.
 */
package com.seldetra.core.android.checkout;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class CheckoutTargetSupplier implements Function0 {

  public final /* synthetic */ int kind;
  /**
   * Its real type depends on kind, so a wrong pairing fails with ClassCastException only when
   * invoked.
   */
  public final /* synthetic */ Object target;


    public CheckoutTargetSupplier(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
    }

    @Override// kotlin.jvm.functions.Function0
    public final Object invoke() {
      switch (kind) {
        case 0:
          return CheckoutUIKt.runAction((Function0) target);
        case 1:
          return CheckoutUIKt.runCallback((Function0) target);
        default:
          return CheckoutUIKt.reloadCheckout((CheckoutViewModel) target);
      }
    }}
