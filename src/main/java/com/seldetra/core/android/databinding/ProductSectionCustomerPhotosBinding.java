/*
 * Wraps the product_section_customer_photos layout: a LinearLayout root holding a label and a
 * RecyclerView of photos. Each inflate overload produces the tree, attaches it to a parent only on
 * request, and returns the result of bind. bind requires both children, reporting the first one
 * missing by resource name, and then exposes the root both through getRoot and as
 * sectionRelatedMainView.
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
public final class ProductSectionCustomerPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView rvCustomerPhotos;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout sectionRelatedMainView;

  private ProductSectionCustomerPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label, @NonNull RecyclerView rvCustomerPhotos,
      @NonNull LinearLayout sectionRelatedMainView) {
    this.rootView = rootView;
    this.label = label;
    this.rvCustomerPhotos = rvCustomerPhotos;
    this.sectionRelatedMainView = sectionRelatedMainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionCustomerPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionCustomerPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment happens below when requested, and requesting
    // it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_section_customer_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionCustomerPhotosBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // label is checked before rv_customer_photos, so when both are missing only label appears in
    // the error.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.rv_customer_photos;
      RecyclerView rvCustomerPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomerPhotos == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // passed.
      LinearLayout sectionRelatedMainView = (LinearLayout) rootView;

      return new ProductSectionCustomerPhotosBinding((LinearLayout) rootView, label,
          rvCustomerPhotos, sectionRelatedMainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
