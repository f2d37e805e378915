/*
 * Captures arguments for one of two Kotlin functions and runs that function when invoked with a
 * v_2 value. Each constructor fixes kind: the first (kind 0) stores values for
 * invokeSearchTicketProductItem, and the second (kind 1) stores a LinkedHashMap and a UIConfig for
 * populateBalanceHistoryItems. The shared Object fields are cast back per kind inside invoke, so
 * source and config hold different types depending on which constructor ran.
 */
package com.seldetra.core.android.consignment.searchProduct;

import Z0.s_2;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryPageKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import q0.v_2;

public final class ProductPageLambda implements Function1 {
   public final int kind;
   public final Function1 callback;
   public final Object config;
   public final Object source;
   public final long timestamp;

   public ProductPageLambda(h5.b_2 source, s_2 config, Function1 callback, long timestamp) {
      this.kind = 0;
      this.source = source;
      this.config = config;
      this.callback = callback;
      this.timestamp = timestamp;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            return SearchTicketProductKt.invokeSearchTicketProductItem((h5.b_2)this.source, (s_2)this.config, this.callback, this.timestamp, (v_2)value);
         // Any kind other than 0 takes this branch, which casts source to Map and config to
         // UIConfig.
         default:
            return LoyaltyBalanceHistoryPageKt.populateBalanceHistoryItems((Map)this.source, this.timestamp, this.callback, (UIConfig)this.config, (v_2)value);
      }
   }

   public ProductPageLambda(LinkedHashMap source, long timestamp, Function1 callback, UIConfig config) {
      this.kind = 1;
      this.source = source;
      this.timestamp = timestamp;
      this.callback = callback;
      this.config = config;
   }
}
