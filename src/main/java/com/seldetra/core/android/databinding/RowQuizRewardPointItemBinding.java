/*
 * Binds the row_quiz_reward_point_item layout, a RelativeLayout root with two TextViews found by
 * id; the root is also exposed as mainView. inflate builds the row and passes it to bind, which
 * returns a binding only once both views are found and otherwise throws naming the missing id.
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

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class RowQuizRewardPointItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView pointSubtitle;

  @NonNull
  public final TextView pointTitle;

  private RowQuizRewardPointItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull TextView pointSubtitle,
      @NonNull TextView pointTitle) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.pointSubtitle = pointSubtitle;
    this.pointTitle = pointTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuizRewardPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuizRewardPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the row itself for bind. Attaching is done separately
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_quiz_reward_point_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks point_subtitle, then point_title. If both are absent, only point_subtitle is reported,
   * because the first failure leaves the block.
   */
  @NonNull
  public static RowQuizRewardPointItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The root cast comes before any id is set. Every break follows an id assignment, so id
      // always holds a value when the throw below is reached. A non-RelativeLayout root fails here
      // with ClassCastException.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.point_subtitle;
      TextView pointSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointSubtitle == null) {
        break missingId;
      }

      id = R.id.point_title;
      TextView pointTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointTitle == null) {
        break missingId;
      }

      return new RowQuizRewardPointItemBinding((RelativeLayout) rootView, mainView, pointSubtitle,
          pointTitle);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
