/*
 * Binds the base_row_balance_history layout: a RelativeLayout root and eight TextViews named as
 * title/value pairs for action, balance change, balance and date. bind fetches the eight children
 * in field order, stores the cast root as balanceLl, and throws a NullPointerException naming the
 * first missing id. The inflate overloads inflate the layout and finish through bind.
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

public final class BaseRowBalanceHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final TextView actionValue;

  @NonNull
  public final TextView balanceChangedTitle;

  @NonNull
  public final TextView balanceChangedValue;

  /**
   * Refers to the root itself, so balanceLl and rootView are two names for one view.
   */
  @NonNull
  public final RelativeLayout balanceLl;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView dateValue;

  private BaseRowBalanceHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionTitle, @NonNull TextView actionValue,
      @NonNull TextView balanceChangedTitle, @NonNull TextView balanceChangedValue,
      @NonNull RelativeLayout balanceLl, @NonNull TextView balanceTitle,
      @NonNull TextView balanceValue, @NonNull TextView dateTitle, @NonNull TextView dateValue) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.actionValue = actionValue;
    this.balanceChangedTitle = balanceChangedTitle;
    this.balanceChangedValue = balanceChangedValue;
    this.balanceLl = balanceLl;
    this.balanceTitle = balanceTitle;
    this.balanceValue = balanceValue;
    this.dateTitle = dateTitle;
    this.dateValue = dateValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is created with parent's layout params but not attached. It is added by hand only
    // when attachToParent is true, and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.base_row_balance_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BaseRowBalanceHistoryBinding.bind(root);
  }

  @NonNull
  public static BaseRowBalanceHistoryBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the failing lookup's id is still readable after a
    // break.
    int id;
    missingId: {
      id = R.id.action_title;
      TextView actionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.action_value;
      TextView actionValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionValue == null) {
        break missingId;
      }

      id = R.id.balance_changed_title;
      TextView balanceChangedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceChangedTitle == null) {
        break missingId;
      }

      id = R.id.balance_changed_value;
      TextView balanceChangedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceChangedValue == null) {
        break missingId;
      }

      // The root is cast midway through the lookups. A root that is not a RelativeLayout throws a
      // ClassCastException only after the first four children were found. If one of those four is
      // missing, the missing-id error is thrown first.
      RelativeLayout balanceLl = (RelativeLayout) rootView;

      id = R.id.balance_title;
      TextView balanceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.balance_value;
      TextView balanceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      // Last check: if only date_value is missing, all seven earlier lookups succeed and the break
      // reports date_value.
      id = R.id.date_value;
      TextView dateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      return new BaseRowBalanceHistoryBinding((RelativeLayout) rootView, actionTitle, actionValue,
          balanceChangedTitle, balanceChangedValue, balanceLl, balanceTitle, balanceValue,
          dateTitle, dateValue);
    }
    // The resource name of the missing id becomes the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
