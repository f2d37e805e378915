/*
 * Binds the product_section_title layout, with product name, brand, colour, gender, rating bar and
 * review texts, to typed fields. inflate builds the tree, optionally adds it to a parent, and
 * calls bind. bind checks nine required children in declaration order and builds the binding only
 * if all are found. The ConstraintLayout root serves as both rootView and productSectionMainView.
 * The first missing child stops bind with a NullPointerException that names it.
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

import com.seldetra.core.android.R;

public final class ProductSectionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brand;

  @NonNull
  public final TextView productColor;

  @NonNull
  public final TextView productGender;

  @NonNull
  public final TextView productName;

  /**
   * The same ConstraintLayout as rootView. The constructor receives one object twice.
   */
  @NonNull
  public final ConstraintLayout productSectionMainView;

  /**
   * Typed as AppCompatRatingBar, so the view under id ratingBar must be that class or a subclass,
   * or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvNoReviewsDescription;

  @NonNull
  public final TextView tvRatingDescription;

  @NonNull
  public final TextView tvRatingOr;

  @NonNull
  public final TextView tvRatingReadReview;

  /**
   * Private and called only from bind, so all eleven fields are non-null once an instance exists.
   */
  private ProductSectionTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brand,
      @NonNull TextView productColor, @NonNull TextView productGender,
      @NonNull TextView productName, @NonNull ConstraintLayout productSectionMainView,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView tvNoReviewsDescription,
      @NonNull TextView tvRatingDescription, @NonNull TextView tvRatingOr,
      @NonNull TextView tvRatingReadReview) {
    this.rootView = rootView;
    this.brand = brand;
    this.productColor = productColor;
    this.productGender = productGender;
    this.productName = productName;
    this.productSectionMainView = productSectionMainView;
    this.ratingBar = ratingBar;
    this.tvNoReviewsDescription = tvNoReviewsDescription;
    this.tvRatingDescription = tvRatingDescription;
    this.tvRatingOr = tvRatingOr;
    this.tvRatingReadReview = tvRatingReadReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. A true attachToParent adds the root below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.product_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If brand and tv_rating_or are both
      // missing, only brand appears in the message.
      id = R.id.brand;
      TextView brand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.product_color;
      TextView productColor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productColor == null) {
        break missingId;
      }

      id = R.id.product_gender;
      TextView productGender = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productGender == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException after the first four children pass, before ratingBar is checked.
      ConstraintLayout productSectionMainView = (ConstraintLayout) rootView;

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_no_reviews_description;
      TextView tvNoReviewsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoReviewsDescription == null) {
        break missingId;
      }

      id = R.id.tv_rating_description;
      TextView tvRatingDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDescription == null) {
        break missingId;
      }

      id = R.id.tv_rating_or;
      TextView tvRatingOr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingOr == null) {
        break missingId;
      }

      id = R.id.tv_rating_read_review;
      TextView tvRatingReadReview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingReadReview == null) {
        break missingId;
      }

      // productSectionMainView is passed as the first argument too, so getRoot and
      // productSectionMainView return the same object.
      return new ProductSectionTitleBinding(productSectionMainView, brand, productColor,
          productGender, productName, productSectionMainView, ratingBar, tvNoReviewsDescription,
          tvRatingDescription, tvRatingOr, tvRatingReadReview);
    }
    // For example, a missing tv_rating_read_review leaves id set to it, giving a message of the
    // form "Missing required view with ID: package:id/tv_rating_read_review".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
