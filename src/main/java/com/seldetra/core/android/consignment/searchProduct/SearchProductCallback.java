/*
 * Routes one Function1 call to a handler chosen by kind, passing the stored target together with
 * the argument. Kind 0 forwards a search term, kind 1 passes a String to onUnauthorized, and any
 * other kind passes a Throwable along with an s_2 target.
 */
package com.seldetra.core.android.consignment.searchProduct;

import e1.s_2;

import kotlin.jvm.functions.Function1;

public final class SearchProductCallback implements Function1 {
   public final int kind;
   public final Object target;

   public SearchProductCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            return SearchProductFragment$onCreateView$1$1$1.onSearchTermChanged((SearchProductFragment)this.target, (String)value);
         case 1:
            return SearchProductFragment.onUnauthorized((SearchProductFragment)this.target, (String)value);
         default:
            return SearchTicketProductKt$SearchTicketProductPage$1$2$1.invokeSuspendError((s_2)this.target, (Throwable)value);
      }
   }
}
