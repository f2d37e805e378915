/*
 * Defers handing a held state object to a callback until invoke runs. kind chooses which delivery
 * helper does the work: 0 uses CheckoutUIKt, 1 the order receipt page and any other value the
 * order store detail page. All three receive the same state and callback.
 */
package com.seldetra.core.android.checkout;

import M0.W0_2;
import M0.c0_2;

import com.seldetra.core.android.order.orderReceipt.OrderReceiptPageKt;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailPageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class CheckoutPageSupplier implements Function0 {

  public final /* synthetic */ int kind;
  /**
   * The constructor takes a c0_2 and stores it here as W0_2, which compiles only because c0_2 is
   * assignable to W0_2; the helpers receive it typed as W0_2.
   */
  public final /* synthetic */ W0_2 state;
  public final /* synthetic */ Function1 callback;


    public CheckoutPageSupplier(int kind, c0_2 state, Function1 callback) {
      super();
      this.kind = kind;
      this.callback = callback;
      this.state = state;
    }

    @Override// kotlin.jvm.functions.Function0
    public final Object invoke() {
      switch (kind) {
        case 0:
          {
            Function1 callback = this.callback;
            return CheckoutUIKt.deliverStateValue(state, callback);
          }
        case 1:
          {
            Function1 callback = this.callback;
            return OrderReceiptPageKt.deliverReceiptState(state, callback);
          }
        default:
          {
            Function1 callback = this.callback;
            return OrderStoreDetailPageKt.deliverStoreDetailState(state, callback);
          }
      }
    }}
