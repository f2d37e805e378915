/*
 * Binds the size-group section layout, whose LinearLayout root holds a label and a RecyclerView of
 * sizes, to typed references. The inflate methods create the view and hand it to bind, which
 * checks the two children in order and fails on the first one that is absent.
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

public final class ProductSectionGroupSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableSizeLabel;

  @NonNull
  public final RecyclerView rvSizes;

  /**
   * This is the same object as the root: the root itself carries this id, so bind assigns it by
   * cast instead of by a lookup.
   */
  @NonNull
  public final LinearLayout sectionSizeMainView;

  private ProductSectionGroupSizeBinding(@NonNull LinearLayout rootView,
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
  public static ProductSectionGroupSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionGroupSizeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout's root, which bind expects; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.product_section_group_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionGroupSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.available_size_label;
      TextView availableSizeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableSizeLabel == null) {
        break missingId;
      }

      id = R.id.rv_sizes;
      RecyclerView rvSizes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSizes == null) {
        break missingId;
      }

      // No lookup is needed here, so id keeps rv_sizes and this line cannot trigger the
      // missing-view path; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout sectionSizeMainView = (LinearLayout) rootView;

      return new ProductSectionGroupSizeBinding((LinearLayout) rootView, availableSizeLabel,
          rvSizes, sectionSizeMainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
