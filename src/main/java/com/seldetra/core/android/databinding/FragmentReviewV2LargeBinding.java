/*
 * Holds typed references to the eight child views of the fragment_review_v2_large layout plus its
 * ConstraintLayout root. inflate either leaves the inflated root detached or adds it to the
 * parent, then hands it to bind, which looks up each id in turn and builds the instance only if
 * all eight are found. Otherwise bind throws a NullPointerException naming the first missing id,
 * so a built instance has no null field.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

public final class FragmentReviewV2LargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddNewReview;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final RecyclerView rvProductPage;

  /**
   * bind casts to SSToolbar, so a view with the id sstoolbar of any other class throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final TextView tvRatingDescription;

  @NonNull
  public final TextView tvRatingTitle;

  /**
   * Plain View, so bind applies no cast and any widget class with this id is accepted.
   */
  @NonNull
  public final View vDivider;

  private FragmentReviewV2LargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddNewReview, @NonNull LinearProgressIndicator progressBar,
      @NonNull AppCompatRatingBar ratingBar, @NonNull RecyclerView rvProductPage,
      @NonNull SSToolbar sstoolbar, @NonNull TextView tvRatingDescription,
      @NonNull TextView tvRatingTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnAddNewReview = btnAddNewReview;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.rvProductPage = rvProductPage;
    this.sstoolbar = sstoolbar;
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
  public static FragmentReviewV2LargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewV2LargeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root and only takes layout params from
    // parent; attaching happens below, and with attachToParent true a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_review_v2_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewV2LargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Same pattern as the add-form binding: id is set before each lookup, so a break leaves it
    // naming the failing view; for example, a layout without v_divider passes seven lookups and
    // reports v_divider.
    missingId: {
      id = R.id.btn_add_new_review;
      MaterialButton btnAddNewReview = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewReview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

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

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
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

      // The root cast to ConstraintLayout runs only after all eight children are found, so a root
      // of another class fails here with ClassCastException.
      return new FragmentReviewV2LargeBinding((ConstraintLayout) rootView, btnAddNewReview,
          progressBar, ratingBar, rvProductPage, sstoolbar, tvRatingDescription, tvRatingTitle,
          vDivider);
    }
    // Resolves the id to its package:id/entry resource name so the message names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
