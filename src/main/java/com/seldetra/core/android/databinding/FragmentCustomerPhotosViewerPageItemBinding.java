/*
 * Gives typed access to the views of the customer photo viewer page item layout: a rating bar, an
 * image slide, four text views and one plain view under a ConstraintLayout root. Either inflate
 * builds the layout and passes its root to bind, or a caller passes an already inflated root
 * straight to bind. bind looks up every view by id, stops at the first one it cannot find and
 * throws, so a returned instance has all seven child fields filled.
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

import com.seldetra.core.android.R;

public final class FragmentCustomerPhotosViewerPageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView reviewSubtitle;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final AppCompatImageView slide;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentCustomerPhotosViewerPageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView reviewSubtitle,
      @NonNull TextView reviewTitle, @NonNull AppCompatImageView slide, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull View view2) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.reviewSubtitle = reviewSubtitle;
    this.reviewTitle = reviewTitle;
    this.slide = slide;
    this.subtitle = subtitle;
    this.title = title;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerPhotosViewerPageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, so
    // its layout_ attributes are dropped and it stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerPhotosViewerPageItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here. The parent, when given, only supplies layout parameters,
    // and attaching is done below as a separate step.
    View root = inflater.inflate(R.layout.fragment_customer_photos_viewer_page_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException
      // before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerPhotosViewerPageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first absent view
    // in lookup order, from the rating bar through to view2.
    missingId: {
      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.review_subtitle;
      TextView reviewSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewSubtitle == null) {
        break missingId;
      }

      id = R.id.review_title;
      TextView reviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.slide;
      AppCompatImageView slide = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was handed a view that is not a
      // ConstraintLayout, and that check comes only after all seven lookups succeed.
      return new FragmentCustomerPhotosViewerPageItemBinding((ConstraintLayout) rootView, ratingBar,
          reviewSubtitle, reviewTitle, slide, subtitle, title, view2);
    }
    // getResourceName turns the numeric id back into a readable name, such as one ending in
    // id/review_title when the review title is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
