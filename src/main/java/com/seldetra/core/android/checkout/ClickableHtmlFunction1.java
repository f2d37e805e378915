/*
 * Adapts a ClickableHtmlTextViewListener into a String callback: kind 0 routes the string to
 * CheckoutUIKt.onHtmlLinkClicked, and every other kind routes it to onHtmlTextClicked.
 */
package com.seldetra.core.android.checkout;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ClickableHtmlFunction1 implements Function1 {

  public final /* synthetic */ int kind;
  public final /* synthetic */ ClickableHtmlTextViewListener listener;


    public ClickableHtmlFunction1(ClickableHtmlTextViewListener listener, int kind) {
      super();
      this.kind = kind;
      this.listener = listener;
    }

    @Override// kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
      switch (kind) {
        case 0:
          return CheckoutUIKt.onHtmlLinkClicked(listener, (String) value);
        // Any nonzero kind takes this branch, not only 1.
        default:
          return CheckoutUIKt.onHtmlTextClicked(listener, (String) value);
      }
    }
}
