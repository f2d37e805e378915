/*
 * Adapts one Function1 callback into three single-argument behaviors chosen by kind: 0 unboxes a
 * Boolean for CheckoutUIKt.forwardChecked, 1 casts to String for forwardText, and any other kind
 * treats the argument as an Android Context for createWithContext.
 */
package com.seldetra.core.android.checkout;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class CheckoutContextFunction1 implements Function1 {

  public final /* synthetic */ int kind;
  public final /* synthetic */ Function1 callback;


    public CheckoutContextFunction1(Function1 callback, int kind) {
      super();
      this.kind = kind;
      this.callback = callback;
    }

    @Override// kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
      switch (kind) {
        case 0:
          {
            // A null argument throws NullPointerException when unboxed instead of passing false.
            boolean booleanValue = (Boolean) value;
            return CheckoutUIKt.forwardChecked(this.callback, booleanValue);
          }
        case 1:
          {
            Function1 callback = this.callback;
            return CheckoutUIKt.forwardText((String) value, callback);
          }
        // Every kind other than 0 and 1 lands here and casts its argument to Context.
        default:
          return CheckoutUIKt.createWithContext(this.callback, (Context) value);
      }
    }}
