/*
 * Binds the views of the fragment_product_page_reviews layout to typed fields. inflate builds the
 * view tree and hands its root to bind. bind looks up each required child by id and passes all of
 * them to the private constructor. The root must be a RelativeLayout, and mainView is that same
 * root object, not a separate child. A binding exists only when every lookup succeeds; otherwise
 * bind throws and no partial object is made.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class FragmentProductPageReviewsBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it holds the same object as mainView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton reviewsNew;

  @NonNull
  public final MaterialButton reviewsOpenAll;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final FrameLayout shadowOpenAll;

  private FragmentProductPageReviewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull ProgressBar progress,
      @NonNull MaterialButton reviewsNew, @NonNull MaterialButton reviewsOpenAll,
      @NonNull RecyclerView rvReviews, @NonNull FrameLayout shadowOpenAll) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.progress = progress;
    this.reviewsNew = reviewsNew;
    this.reviewsOpenAll = reviewsOpenAll;
    this.rvReviews = rvReviews;
    this.shadowOpenAll = shadowOpenAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductPageReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and has no parent to derive
    // layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductPageReviewsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only below and only when
    // asked. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_product_page_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductPageReviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout throws ClassCastException
      // before any child lookup.
      RelativeLayout mainView = (RelativeLayout) rootView;
      id = R.id.progress;
      // findChildViewById searches below the root. A null result leaves id set to R.id.progress
      // and jumps past the labeled block.
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reviews_new;
      // A view under this id that is not a MaterialButton throws ClassCastException instead of
      // being reported as missing.
      MaterialButton reviewsNew = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (reviewsNew == null) {
        break missingId;
      }

      id = R.id.reviews_open_all;
      MaterialButton reviewsOpenAll = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (reviewsOpenAll == null) {
        break missingId;
      }

      id = R.id.rv_reviews;
      RecyclerView rvReviews = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.shadow_open_all;
      FrameLayout shadowOpenAll = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shadowOpenAll == null) {
        break missingId;
      }

      return new FragmentProductPageReviewsBinding((RelativeLayout) rootView, mainView, progress,
          reviewsNew, reviewsOpenAll, rvReviews, shadowOpenAll);
    }
    // Reached only through a break, with id still holding the first missing view's id. For
    // example, a layout without reviews_new gives a message ending in "id/reviews_new", and the
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
