/*
 * Adapts page callbacks to Function1. target is used either as a callback that receives a Context
 * or as a listener that receives a clicked link string.
 */
package com.seldetra.core.android.profile.accountMainList;

import android.content.Context;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;

import kotlin.jvm.functions.Function1;

// Shared one-argument callback for the page; kind selects the handler and how target is used.
public final class AccountMainListPageCallback implements Function1 {
  public final int kind;
  public final Object target;

  public AccountMainListPageCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      case 0:
        return AccountMainListPageKt.invokeCallback((Function1) target, (Context) value);
      default:
        // Any kind but 0 takes this branch, so target must then be a ClickableHtmlTextViewListener
        // and value a String.
        return AccountMainListPageKt.onHtmlLinkClicked((ClickableHtmlTextViewListener) target, (String) value);
    }
  }
}
