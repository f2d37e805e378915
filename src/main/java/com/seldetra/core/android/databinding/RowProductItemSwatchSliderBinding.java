/*
 * Holds the single image view of the row_product_item_swatch_slider layout. inflate builds the
 * tree and calls bind, and bind requires a LinearLayout root with a row_product_image child;
 * otherwise it throws.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

public final class RowProductItemSwatchSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView rowProductImage;

  private RowProductItemSwatchSliderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView rowProductImage) {
    this.rootView = rootView;
    this.rowProductImage = rowProductImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductItemSwatchSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductItemSwatchSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The parent only supplies layout parameters, and
    // addView below attaches it only when the flag is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_product_item_swatch_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductItemSwatchSliderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that, if the image is absent, the code after the block can
    // resolve that id to a resource name for the message.
    missingId: {
      id = R.id.row_product_image;
      AppCompatImageView rowProductImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowProductImage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new RowProductItemSwatchSliderBinding((LinearLayout) rootView, rowProductImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
