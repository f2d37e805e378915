/*
 * Binds a boolean flag, a CheckoutViewModel and a c0_2 state into a callback that receives an n0_2
 * value. kind chooses whether onCheckoutUpdate (0), onCheckoutChange (1) or onCheckoutResult (any
 * other) handles it. All three get the same four arguments in the same order, so only the target
 * differs.
 */
package com.seldetra.core.android.checkout;

import M0.c0_2;

import Tc.n0_2;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class CheckoutViewModelFunction1 implements Function1 {

  public final /* synthetic */ int kind;
  public final /* synthetic */ boolean flag;
  public final /* synthetic */ CheckoutViewModel viewModel;
  public final /* synthetic */ c0_2 state;


    public CheckoutViewModelFunction1(boolean flag, CheckoutViewModel viewModel, c0_2 state, int kind) {
      super();
      this.kind = kind;
      this.flag = flag;
      this.viewModel = viewModel;
      this.state = state;
    }

    @Override// kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
      switch (kind) {
        case 0:
          {
            c0_2 state = this.state;
            n0_2 argument = (n0_2) value;
            return CheckoutUIKt.onCheckoutUpdate(flag, viewModel, state, argument);
          }
        case 1:
          {
            c0_2 state = this.state;
            n0_2 argument = (n0_2) value;
            return CheckoutUIKt.onCheckoutChange(flag, viewModel, state, argument);
          }
        default:
          {
            c0_2 state = this.state;
            // An argument that is not an n0_2 fails with ClassCastException here, before any
            // handler runs.
            n0_2 argument = (n0_2) value;
            return CheckoutUIKt.onCheckoutResult(flag, viewModel, state, argument);
          }
      }
    }}
