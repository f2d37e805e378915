/*
 * Binds the row_quiz_referral_item layout to final fields: a plain View, an AppCompatImageView and
 * six TextViews found by id under a RelativeLayout root, which is also kept as mainView. inflate
 * builds the row and hands it to bind; bind can also be called on a row inflated elsewhere. bind
 * fetches the children in a fixed order and builds the binding only after all are present,
 * otherwise throwing with the first missing id. Every field is final and set once, so a binding
 * always refers to the one row it was bound from.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class RowQuizReferralItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view type with this id without a cast.
   */
  @NonNull
  public final View centerShim;

  @NonNull
  public final TextView customerLabel;

  @NonNull
  public final TextView customerValue;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateValue;

  /**
   * Points at the root, the same object getRoot returns. No lookup by id backs it.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusValue;

  /**
   * Private, so bind is the only way to build an instance. It only stores views bind found.
   */
  private RowQuizReferralItemBinding(@NonNull RelativeLayout rootView, @NonNull View centerShim,
      @NonNull TextView customerLabel, @NonNull TextView customerValue, @NonNull TextView dateLabel,
      @NonNull TextView dateValue, @NonNull RelativeLayout mainView,
      @NonNull AppCompatImageView rightIcon, @NonNull TextView statusLabel,
      @NonNull TextView statusValue) {
    this.rootView = rootView;
    this.centerShim = centerShim;
    this.customerLabel = customerLabel;
    this.customerValue = customerValue;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.mainView = mainView;
    this.rightIcon = rightIcon;
    this.statusLabel = statusLabel;
    this.statusValue = statusValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the row gets no layout params from a container.
   */
  @NonNull
  public static RowQuizReferralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the row is added via parent.addView.
   */
  @NonNull
  public static RowQuizReferralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the row itself is returned.
    // The explicit addView below handles attaching.
    View root = inflater.inflate(R.layout.row_quiz_referral_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches centerShim, customer_label, customer_value, date_label, date_value, right_icon,
   * status_label and status_value in that order. Example: if customer_value is absent, the first
   * two lookups pass, id stays R.id.customer_value, and the exception names it.
   */
  @NonNull
  public static RowQuizReferralItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.centerShim;
      View centerShim = ViewBindings.findChildViewById(rootView, id);
      if (centerShim == null) {
        break missingId;
      }

      id = R.id.customer_label;
      TextView customerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customerLabel == null) {
        break missingId;
      }

      id = R.id.customer_value;
      TextView customerValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customerValue == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      // id is not reassigned here, but no break follows this step, so the leftover R.id.date_value
      // is never reported for it. A non-RelativeLayout root throws ClassCastException.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.right_icon;
      // The view under right_icon must be an AppCompatImageView or a subclass, or this cast
      // throws.
      AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.status_value;
      TextView statusValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      return new RowQuizReferralItemBinding((RelativeLayout) rootView, centerShim, customerLabel,
          customerValue, dateLabel, dateValue, mainView, rightIcon, statusLabel, statusValue);
    }
    // Builds the message from the resource name of the id recorded before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
