/*
 * Binds the row_quiz_reward_history_item layout: ten children found by id (eight TextViews, a
 * plain View and an AppCompatImageView) under a RelativeLayout root, which is also kept as
 * mainView. The inflate methods create the row and pass it to bind; bind can also be called on a
 * row inflated elsewhere. bind checks the children one after another and calls the private
 * constructor only when all exist, so a returned binding has no null fields. On the first missing
 * child it throws a NullPointerException naming that child's resource id.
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

public final class RowQuizRewardHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView balanceValue;

  /**
   * Plain View type, so bind does no cast on it and any view type under that id is accepted.
   */
  @NonNull
  public final View centerShim;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateValue;

  /**
   * The root itself, not a looked-up child. It is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView pointValue;

  @NonNull
  public final TextView pointsLabel;

  @NonNull
  public final TextView reasonLabel;

  @NonNull
  public final TextView reasonValue;

  @NonNull
  public final AppCompatImageView rightIcon;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private RowQuizRewardHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balanceLabel, @NonNull TextView balanceValue, @NonNull View centerShim,
      @NonNull TextView dateLabel, @NonNull TextView dateValue, @NonNull RelativeLayout mainView,
      @NonNull TextView pointValue, @NonNull TextView pointsLabel, @NonNull TextView reasonLabel,
      @NonNull TextView reasonValue, @NonNull AppCompatImageView rightIcon) {
    this.rootView = rootView;
    this.balanceLabel = balanceLabel;
    this.balanceValue = balanceValue;
    this.centerShim = centerShim;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.mainView = mainView;
    this.pointValue = pointValue;
    this.pointsLabel = pointsLabel;
    this.reasonLabel = reasonLabel;
    this.reasonValue = reasonValue;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that passes a null parent and false, so the row is inflated on its own.
   */
  @NonNull
  public static RowQuizRewardHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params and, when attachToParent is true, must be non-null for the
   * addView call.
   */
  @NonNull
  public static RowQuizRewardHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row, not parent. Binding parent instead
    // would search the wrong tree and fail the root cast.
    View root = inflater.inflate(R.layout.row_quiz_reward_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks balance_label, balance_value, centerShim, date_label, date_value, point_value,
   * points_label, reason_label, reason_value and right_icon in that order. Example: if
   * reason_label is absent, the seven checks before it pass, id holds R.id.reason_label, and the
   * message names it. A child of the wrong type throws ClassCastException at its cast instead.
   */
  @NonNull
  public static RowQuizRewardHistoryItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.balance_label;
      TextView balanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.balance_value;
      TextView balanceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.centerShim;
      View centerShim = ViewBindings.findChildViewById(rootView, id);
      if (centerShim == null) {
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

      // Assigned by casting the root, so id keeps R.id.date_value. No break follows this step, so
      // that value is never reported for it.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.point_value;
      TextView pointValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointValue == null) {
        break missingId;
      }

      id = R.id.points_label;
      TextView pointsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
        break missingId;
      }

      id = R.id.reason_label;
      TextView reasonLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonLabel == null) {
        break missingId;
      }

      id = R.id.reason_value;
      TextView reasonValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonValue == null) {
        break missingId;
      }

      id = R.id.right_icon;
      // The right_icon view must be an AppCompatImageView or a subclass, or this cast throws.
      AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      return new RowQuizRewardHistoryItemBinding((RelativeLayout) rootView, balanceLabel,
          balanceValue, centerShim, dateLabel, dateValue, mainView, pointValue, pointsLabel,
          reasonLabel, reasonValue, rightIcon);
    }
    // Looks up the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw stops a layout missing a required view from producing a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
