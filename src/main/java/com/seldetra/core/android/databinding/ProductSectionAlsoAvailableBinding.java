/*
 * Wraps the product_section_also_available layout: a LinearLayout root containing a label and a
 * RecyclerView. The inflate overloads create the tree, optionally add it to a parent, and pass it
 * to bind. bind resolves the label first and then the list, and stops at the first one that is
 * absent. It then casts the root once and stores that same object twice, as rootView and as
 * sectionAlsoAvMainView.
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
public final class ProductSectionAlsoAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alsoAvailableLabel;

  @NonNull
  public final RecyclerView rvAlsoAvailable;

  /**
   * Same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout sectionAlsoAvMainView;

  private ProductSectionAlsoAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alsoAvailableLabel, @NonNull RecyclerView rvAlsoAvailable,
      @NonNull LinearLayout sectionAlsoAvMainView) {
    this.rootView = rootView;
    this.alsoAvailableLabel = alsoAvailableLabel;
    this.rvAlsoAvailable = rvAlsoAvailable;
    this.sectionAlsoAvMainView = sectionAlsoAvMainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionAlsoAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionAlsoAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the tree joins it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.product_section_also_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionAlsoAvailableBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Checks also_available_label before rv_also_available, so if both are missing the error names
    // the label.
    missingId: {
      id = R.id.also_available_label;
      TextView alsoAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (alsoAvailableLabel == null) {
        break missingId;
      }

      id = R.id.rv_also_available;
      RecyclerView rvAlsoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rvAlsoAvailable == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; a root that is not a LinearLayout then fails here
      // with ClassCastException.
      LinearLayout sectionAlsoAvMainView = (LinearLayout) rootView;

      return new ProductSectionAlsoAvailableBinding((LinearLayout) rootView, alsoAvailableLabel,
          rvAlsoAvailable, sectionAlsoAvMainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
