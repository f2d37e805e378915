/*
 * Wraps the product_section_detail layout: a LinearLayout root holding a size label and a
 * RecyclerView of info rows. inflate creates the tree, optionally adds it to a parent, and binds
 * it. bind resolves the two children in order and throws for the first one missing. Unlike the
 * neighbouring sections, the root has no public field of its own and is reachable only through
 * getRoot.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;

@SuppressWarnings("all")
public final class ProductSectionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableSizeLabel;

  @NonNull
  public final RecyclerView rvInfos;

  private ProductSectionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableSizeLabel, @NonNull RecyclerView rvInfos) {
    this.rootView = rootView;
    this.availableSizeLabel = availableSizeLabel;
    this.rvInfos = rvInfos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater only takes layout params from parent; attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.product_section_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionDetailBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // available_size_label is checked before rv_infos; the error names whichever lookup fails
    // first.
    missingId: {
      id = R.id.available_size_label;
      TextView availableSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableSizeLabel == null) {
        break missingId;
      }

      id = R.id.rv_infos;
      RecyclerView rvInfos = ViewBindings.findChildViewById(rootView, id);
      if (rvInfos == null) {
        break missingId;
      }

      // The only cast of the root happens here, after both lookups, so a non-LinearLayout root
      // throws ClassCastException at this point.
      return new ProductSectionDetailBinding((LinearLayout) rootView, availableSizeLabel, rvInfos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
