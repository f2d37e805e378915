/*
 * Holds the arguments for one of four CheckoutUIKt total displays (section, bar, card, row) and
 * calls it when given the two invoke values, the first cast to M0.m and the second unboxed to int.
 * Every target receives the same s_2 value, CartTotal, Function0 action, enabled flag, changed and
 * defaults, in that order. kind therefore changes only which function is called, not what it
 * receives.
 */
package com.seldetra.core.android.checkout;

import Z0.s_2;

import com.seldetra.core.android.cart.model.CartTotal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class CheckoutTotalFunction2 implements Function2 {

  public final /* synthetic */ int kind;
  public final /* synthetic */ s_2 modifier;
  public final /* synthetic */ CartTotal total;
  public final /* synthetic */ Function0 action;
  public final /* synthetic */ boolean enabled;
  public final /* synthetic */ int changed;
  public final /* synthetic */ int defaults;


    /**
     * The two constructors differ only in whether the action or the total is the second parameter;
     * both fill the same fields, so the resulting objects behave identically.
     */
    public CheckoutTotalFunction2(s_2 modifier, Function0 action, CartTotal total, boolean enabled, int changed, int defaults, int kind) {
      super();
      this.kind = kind;
      this.modifier = modifier;
      this.action = action;
      this.total = total;
      this.enabled = enabled;
      this.changed = changed;
      this.defaults = defaults;
    }

    public CheckoutTotalFunction2(s_2 modifier, CartTotal total, Function0 action, boolean enabled, int changed, int defaults, int kind) {
      super();
      this.kind = kind;
      this.modifier = modifier;
      this.total = total;
      this.action = action;
      this.enabled = enabled;
      this.changed = changed;
      this.defaults = defaults;
    }

    @Override// kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object flagsValue) {
      switch (kind) {
        case 0:
          {
            M0.m composer = (M0.m) composerValue;
            // A null second argument throws NullPointerException on unboxing in every branch.
            int intValue = (Integer) flagsValue;
            return CheckoutUIKt.checkoutTotalSection(modifier, total, action, enabled, changed, defaults, composer, intValue);
          }
        case 1:
          {
            M0.m composer = (M0.m) composerValue;
            int intValue = (Integer) flagsValue;
            return CheckoutUIKt.checkoutTotalBar(modifier, total, action, enabled, changed, defaults, composer, intValue);
          }
        case 2:
          {
            M0.m composer = (M0.m) composerValue;
            int intValue = (Integer) flagsValue;
            return CheckoutUIKt.checkoutTotalCard(modifier, total, action, enabled, changed, defaults, composer, intValue);
          }
        // Kind 3 and every out-of-range kind end in checkoutTotalRow.
        default:
          {
            M0.m composer = (M0.m) composerValue;
            int intValue = (Integer) flagsValue;
            return CheckoutUIKt.checkoutTotalRow(modifier, total, action, enabled, changed, defaults, composer, intValue);
          }
      }
    }
}
