/*
 * Binds the row_product_also_available layout, a RelativeLayout root with one image view. bind
 * looks the image up and then reuses the root as mainView, so mainView and getRoot return the same
 * object. inflate only builds the tree and calls bind.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

public final class RowProductAlsoAvailableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivProductImage;

  /**
   * Alias of the root, never looked up by id.
   */
  @NonNull
  public final RelativeLayout mainView;

  private RowProductAlsoAvailableBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivProductImage, @NonNull RelativeLayout mainView) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductAlsoAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductAlsoAvailableBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent sets suitable layout params without attaching; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.row_product_also_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductAlsoAvailableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_product_image;
      AppCompatImageView ivProductImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      // This cast comes after the image lookup. A missing image is reported first, and a root of
      // the wrong type throws ClassCastException only once the image was found.
      RelativeLayout mainView = (RelativeLayout) rootView;

      return new RowProductAlsoAvailableBinding((RelativeLayout) rootView, ivProductImage, mainView);
    }
    // Only iv_product_image can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
