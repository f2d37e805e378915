/*
 * Binds the product_section_size layout to typed fields. inflate builds the tree, optionally adds
 * it to a parent, and hands the root to bind. bind finds the label TextView and the RecyclerView
 * of sizes, then keeps the root LinearLayout both as rootView and as sectionSizeMainView. If a
 * required child is missing, bind throws a NullPointerException naming the first one not found.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;

public final class ProductSectionSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableSizeLabel;

  @NonNull
  public final RecyclerView rvSizes;

  /**
   * The same LinearLayout instance as rootView.
   */
  @NonNull
  public final LinearLayout sectionSizeMainView;

  private ProductSectionSizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableSizeLabel, @NonNull RecyclerView rvSizes,
      @NonNull LinearLayout sectionSizeMainView) {
    this.rootView = rootView;
    this.availableSizeLabel = availableSizeLabel;
    this.rvSizes = rvSizes;
    this.sectionSizeMainView = sectionSizeMainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionSizeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is added below, and only if attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.product_section_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionSizeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.available_size_label;
      // available_size_label is checked before rv_sizes, so it is the one reported when both are
      // absent.
      TextView availableSizeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableSizeLabel == null) {
        break missingId;
      }

      id = R.id.rv_sizes;
      RecyclerView rvSizes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSizes == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout. It runs after
      // both lookups, so a missing child is reported first.
      LinearLayout sectionSizeMainView = (LinearLayout) rootView;

      return new ProductSectionSizeBinding((LinearLayout) rootView, availableSizeLabel, rvSizes,
          sectionSizeMainView);
    }
    // id holds whichever lookup broke out of the block, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
