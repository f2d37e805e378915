/*
 * Binds the row_product_item_banner layout, a ConstraintLayout root with one image view. bind
 * reuses the root as rowMain and looks up the image by id, throwing with the resource name when it
 * is missing. inflate only builds the tree and delegates.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

public final class RowProductItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, not a separate child.
   */
  @NonNull
  public final ConstraintLayout rowMain;

  @NonNull
  public final AppCompatImageView rowProductImage;

  private RowProductItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rowMain, @NonNull AppCompatImageView rowProductImage) {
    this.rootView = rootView;
    this.rowMain = rowMain;
    this.rowProductImage = rowProductImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_product_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductItemBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if the image exists.
      ConstraintLayout rowMain = (ConstraintLayout) rootView;

      id = R.id.row_product_image;
      AppCompatImageView rowProductImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowProductImage == null) {
        break missingId;
      }

      return new RowProductItemBannerBinding((ConstraintLayout) rootView, rowMain, rowProductImage);
    }
    // With only one lookup, the message can only name row_product_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
