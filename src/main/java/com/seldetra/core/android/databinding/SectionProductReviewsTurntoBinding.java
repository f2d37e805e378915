/*
 * Binds the section_product_reviews_turnto layout into one object with a field per view. The
 * layout is a ConstraintLayout root with two buttons, a chevron image, a rating bar, a
 * RecyclerView, two text views and a divider. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up the eight children by id in field order and constructs the
 * object only after all are found, so each public field is non-null. The first missing id stops
 * the search and is named in a NullPointerException.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class SectionProductReviewsTurntoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddNewReview;

  @NonNull
  public final MaterialButton btnReview;

  @NonNull
  public final AppCompatImageView ivChevronRatings;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final RecyclerView rvProductPage;

  @NonNull
  public final TextView tvRatingDescription;

  @NonNull
  public final TextView tvRatingTitle;

  /**
   * Typed as a plain View, so no cast is applied and any view class with id v_divider is accepted.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private SectionProductReviewsTurntoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddNewReview, @NonNull MaterialButton btnReview,
      @NonNull AppCompatImageView ivChevronRatings, @NonNull AppCompatRatingBar ratingBar,
      @NonNull RecyclerView rvProductPage, @NonNull TextView tvRatingDescription,
      @NonNull TextView tvRatingTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnAddNewReview = btnAddNewReview;
    this.btnReview = btnReview;
    this.ivChevronRatings = ivChevronRatings;
    this.ratingBar = ratingBar;
    this.rvProductPage = rvProductPage;
    this.tvRatingDescription = tvRatingDescription;
    this.tvRatingTitle = tvRatingTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionProductReviewsTurntoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionProductReviewsTurntoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. If attachToParent is true, the parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.section_product_reviews_turnto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionProductReviewsTurntoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.btn_add_new_review;
      MaterialButton btnAddNewReview = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewReview == null) {
        break missingId;
      }

      id = R.id.btn_review;
      MaterialButton btnReview = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.iv_chevron_ratings;
      AppCompatImageView ivChevronRatings = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChevronRatings == null) {
        break missingId;
      }

      // The id here is R.id.ratingBar, spelled in camel case unlike the other ids. Renaming it in
      // the layout needs the matching change on this line.
      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv_product_page;
      RecyclerView rvProductPage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProductPage == null) {
        break missingId;
      }

      id = R.id.tv_rating_description;
      TextView tvRatingDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDescription == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      TextView tvRatingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException,
      // even when all eight children were found.
      return new SectionProductReviewsTurntoBinding((ConstraintLayout) rootView, btnAddNewReview,
          btnReview, ivChevronRatings, ratingBar, rvProductPage, tvRatingDescription, tvRatingTitle,
          vDivider);
    }
    // For example, with only v_divider missing, seven lookups succeed and id is left at
    // R.id.v_divider. The message then ends in package:id/v_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
