/*
 * Binds the pending rewards row, whose RelativeLayout root is also exposed as balanceLl, and six
 * TextViews arranged as title and value pairs for balance, reason and start date. inflate builds
 * the view tree and delegates to bind. bind resolves the six children by ID in a fixed order and
 * constructs the holder only when every one is present. Callers set text through the public
 * fields; getRoot() returns the same object stored in balanceLl.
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

public final class BaseRowPendingRewardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself, so changes made through balanceLl apply to
   * the whole row.
   */
  @NonNull
  public final RelativeLayout balanceLl;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final TextView reasonTitle;

  @NonNull
  public final TextView reasonValue;

  @NonNull
  public final TextView startDateTitle;

  @NonNull
  public final TextView startDateValue;

  private BaseRowPendingRewardsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout balanceLl, @NonNull TextView balanceTitle,
      @NonNull TextView balanceValue, @NonNull TextView reasonTitle, @NonNull TextView reasonValue,
      @NonNull TextView startDateTitle, @NonNull TextView startDateValue) {
    this.rootView = rootView;
    this.balanceLl = balanceLl;
    this.balanceTitle = balanceTitle;
    this.balanceValue = balanceValue;
    this.reasonTitle = reasonTitle;
    this.reasonValue = reasonValue;
    this.startDateTitle = startDateTitle;
    this.startDateValue = startDateValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowPendingRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowPendingRewardsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding to it is done afterwards so that the row
    // root, not the parent, reaches bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.base_row_pending_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowPendingRewardsBinding bind(@NonNull View rootView) {
    RelativeLayout balanceLl = (RelativeLayout) rootView;

    int id;
    // Lookups run in the order balance_title, balance_value, reason_title, reason_value,
    // start_date_title, start_date_value. If reason_title is absent, id equals R.id.reason_title
    // at the break and the start date views are never searched.
    missingId: {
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

      id = R.id.reason_title;
      TextView reasonTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      id = R.id.reason_value;
      TextView reasonValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonValue == null) {
        break missingId;
      }

      id = R.id.start_date_title;
      TextView startDateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startDateTitle == null) {
        break missingId;
      }

      id = R.id.start_date_value;
      TextView startDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startDateValue == null) {
        break missingId;
      }

      return new BaseRowPendingRewardsBinding((RelativeLayout) rootView, balanceLl, balanceTitle,
          balanceValue, reasonTitle, reasonValue, startDateTitle, startDateValue);
    }
    // Only the first missing ID is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
