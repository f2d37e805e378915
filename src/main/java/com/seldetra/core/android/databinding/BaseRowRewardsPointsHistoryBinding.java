/*
 * Holds the children of one rewards points history row as final fields: twelve TextViews named in
 * title and value pairs for amount, balance, expiry date, points, reason and start date, plus the
 * RelativeLayout root exposed again as balanceLl. Both inflate overloads end in bind, which looks
 * up the twelve children in a fixed order and throws an exception naming the first missing id, so
 * a partly built holder never escapes. Fields are final and set once by the private constructor.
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

public final class BaseRowRewardsPointsHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final TextView amountValue;

  /**
   * Same object as the root, not a separate child found by id.
   */
  @NonNull
  public final RelativeLayout balanceLl;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final TextView expiresDateTitle;

  @NonNull
  public final TextView expiresDateValue;

  @NonNull
  public final TextView pointsTitle;

  @NonNull
  public final TextView pointsValue;

  @NonNull
  public final TextView reasonTitle;

  @NonNull
  public final TextView reasonValue;

  @NonNull
  public final TextView startDateTitle;

  @NonNull
  public final TextView startDateValue;

  /**
   * Private so that only bind can create an instance, and only after all twelve lookups succeed.
   */
  private BaseRowRewardsPointsHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountTitle, @NonNull TextView amountValue,
      @NonNull RelativeLayout balanceLl, @NonNull TextView balanceTitle,
      @NonNull TextView balanceValue, @NonNull TextView expiresDateTitle,
      @NonNull TextView expiresDateValue, @NonNull TextView pointsTitle,
      @NonNull TextView pointsValue, @NonNull TextView reasonTitle,
      @NonNull TextView reasonValue, @NonNull TextView startDateTitle,
      @NonNull TextView startDateValue) {
    this.rootView = rootView;
    this.amountTitle = amountTitle;
    this.amountValue = amountValue;
    this.balanceLl = balanceLl;
    this.balanceTitle = balanceTitle;
    this.balanceValue = balanceValue;
    this.expiresDateTitle = expiresDateTitle;
    this.expiresDateValue = expiresDateValue;
    this.pointsTitle = pointsTitle;
    this.pointsValue = pointsValue;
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
  public static BaseRowRewardsPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowRewardsPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row root, which bind needs. Passing the
    // parent still lets it provide layout params for that root.
    View root = inflater.inflate(R.layout.base_row_rewards_points_history, parent,
        false);
    if (attachToParent) {
      // Attaches only on request. In that case parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowRewardsPointsHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and id is updated before each one, so the thrown message names
      // the earliest absent view. For example, with amount_title present and amount_value missing,
      // the block is left while id holds R.id.amount_value.
      id = R.id.amount_title;
      TextView amountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.amount_value;
      TextView amountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      // Taken from the root by a cast, so there is no lookup and no break. It fails with
      // ClassCastException if the root is not a RelativeLayout.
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

      id = R.id.expires_date_title;
      TextView expiresDateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expiresDateTitle == null) {
        break missingId;
      }

      id = R.id.expires_date_value;
      TextView expiresDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expiresDateValue == null) {
        break missingId;
      }

      id = R.id.points_title;
      TextView pointsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointsTitle == null) {
        break missingId;
      }

      id = R.id.points_value;
      TextView pointsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointsValue == null) {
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

      // Reached only when every lookup returned a view. A found child of the wrong type fails
      // earlier, at its cast, with ClassCastException.
      return new BaseRowRewardsPointsHistoryBinding((RelativeLayout) rootView, amountTitle,
          amountValue, balanceLl, balanceTitle, balanceValue, expiresDateTitle, expiresDateValue,
          pointsTitle, pointsValue, reasonTitle, reasonValue, startDateTitle, startDateValue);
    }
    // getResourceName turns the numeric id into its resource name for the message. It is read only
    // after a break, so id is always the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
