/*
 * Binds the base_row_balance_history_header layout, exposing its RelativeLayout root under two
 * names (rootView and mainView) plus four TextViews whose ids start with store_credit. bind casts
 * the root first, then resolves the four children in order. It returns the holder only when all
 * four are present and otherwise throws a NullPointerException naming the missing id.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

public final class BaseRowBalanceHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Alias of rootView. bind casts the root into it before any lookup, so a root of the wrong type
   * fails with a ClassCastException before a missing child is reported.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView storeCreditHistory;

  @NonNull
  public final TextView storeCreditText;

  @NonNull
  public final TextView storeCreditTitle;

  @NonNull
  public final TextView storeCreditValue;

  private BaseRowBalanceHistoryHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull TextView storeCreditHistory,
      @NonNull TextView storeCreditText, @NonNull TextView storeCreditTitle,
      @NonNull TextView storeCreditValue) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.storeCreditHistory = storeCreditHistory;
    this.storeCreditText = storeCreditText;
    this.storeCreditTitle = storeCreditTitle;
    this.storeCreditValue = storeCreditValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowBalanceHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowBalanceHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. The root is attached below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.base_row_balance_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BaseRowBalanceHistoryHeaderBinding.bind(root);
  }

  @NonNull
  public static BaseRowBalanceHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout mainView = (RelativeLayout) rootView;

      // The order of these four lookups (history, then text, title and value) decides which id the
      // error reports when more than one is missing.
      id = R.id.store_credit_history;
      TextView storeCreditHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeCreditHistory == null) {
        break missingId;
      }

      id = R.id.store_credit_text;
      TextView storeCreditText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeCreditText == null) {
        break missingId;
      }

      id = R.id.store_credit_title;
      TextView storeCreditTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeCreditTitle == null) {
        break missingId;
      }

      id = R.id.store_credit_value;
      TextView storeCreditValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeCreditValue == null) {
        break missingId;
      }

      return new BaseRowBalanceHistoryHeaderBinding((RelativeLayout) rootView, mainView,
          storeCreditHistory, storeCreditText, storeCreditTitle, storeCreditValue);
    }
    // Reached only through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
