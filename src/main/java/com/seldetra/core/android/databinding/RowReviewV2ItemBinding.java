/*
 * Wraps the row_review_v2_item layout, whose root is a CardView. inflate builds the tree and calls
 * bind, which finds each required child by id and passes them to the private constructor. Unlike
 * the other row bindings, the ConstraintLayout here is a child that has its own id, not the root,
 * so it is looked up like any other view. A missing view makes bind throw with that view's
 * resource name.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

public final class RowReviewV2ItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A child found by the id constraintLayout, so it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvReviewDate;

  @NonNull
  public final TextView tvReviewText;

  @NonNull
  public final TextView tvReviewerName;

  @NonNull
  public final TextView tvVoteDislikeValue;

  @NonNull
  public final TextView tvVoteLikeValue;

  @NonNull
  public final TextView tvVoteWasHelpful;

  private RowReviewV2ItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView tvReviewDate, @NonNull TextView tvReviewText,
      @NonNull TextView tvReviewerName, @NonNull TextView tvVoteDislikeValue,
      @NonNull TextView tvVoteLikeValue, @NonNull TextView tvVoteWasHelpful) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ratingBar = ratingBar;
    this.tvReviewDate = tvReviewDate;
    this.tvReviewText = tvReviewText;
    this.tvReviewerName = tvReviewerName;
    this.tvVoteDislikeValue = tvVoteDislikeValue;
    this.tvVoteLikeValue = tvVoteLikeValue;
    this.tvVoteWasHelpful = tvVoteWasHelpful;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReviewV2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent layout parameters and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReviewV2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The parent only supplies layout parameters, and
    // addView below attaches it when the flag is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_review_v2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReviewV2ItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it at the first missing view. For
    // example, if ratingBar is absent, the exception names R.id.ratingBar even if later views are
    // also missing.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_review_date;
      TextView tvReviewDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDate == null) {
        break missingId;
      }

      id = R.id.tv_review_text;
      TextView tvReviewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewText == null) {
        break missingId;
      }

      id = R.id.tv_reviewer_name;
      TextView tvReviewerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewerName == null) {
        break missingId;
      }

      id = R.id.tv_vote_dislike_value;
      TextView tvVoteDislikeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoteDislikeValue == null) {
        break missingId;
      }

      id = R.id.tv_vote_like_value;
      TextView tvVoteLikeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoteLikeValue == null) {
        break missingId;
      }

      id = R.id.tv_vote_was_helpful;
      TextView tvVoteWasHelpful = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoteWasHelpful == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the layout's root has another
      // type.
      return new RowReviewV2ItemBinding((CardView) rootView, constraintLayout, ratingBar,
          tvReviewDate, tvReviewText, tvReviewerName, tvVoteDislikeValue, tvVoteLikeValue,
          tvVoteWasHelpful);
    }
    // Converts the failing id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
