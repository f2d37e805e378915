/*
 * Binds the product_section_related_product layout to typed fields. Either inflate overload builds
 * the view tree, optionally adds it to a parent, and passes the root to bind. bind looks up the
 * label TextView and the RecyclerView below the root and stores them. The root LinearLayout is
 * kept twice, as rootView and as sectionRelatedMainView. A missing required child ends bind with a
 * NullPointerException.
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

public final class ProductSectionRelatedProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView relatedProductsLabel;

  @NonNull
  public final RecyclerView rvRelatedProducts;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout sectionRelatedMainView;

  /**
   * Private, so instances come only from bind, after every required child has been found.
   */
  private ProductSectionRelatedProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView relatedProductsLabel, @NonNull RecyclerView rvRelatedProducts,
      @NonNull LinearLayout sectionRelatedMainView) {
    this.rootView = rootView;
    this.relatedProductsLabel = relatedProductsLabel;
    this.rvRelatedProducts = rvRelatedProducts;
    this.sectionRelatedMainView = sectionRelatedMainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionRelatedProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to take layout params from, so the root's own
    // layout attributes are not applied and it stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionRelatedProductBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from that parent without adding it.
    // The add then happens only on request, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.product_section_related_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionRelatedProductBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.related_products_label;
      TextView relatedProductsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (relatedProductsLabel == null) {
        break missingId;
      }

      id = R.id.rv_related_products;
      RecyclerView rvRelatedProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedProducts == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, but only once both child
      // lookups have succeeded.
      LinearLayout sectionRelatedMainView = (LinearLayout) rootView;

      return new ProductSectionRelatedProductBinding((LinearLayout) rootView, relatedProductsLabel,
          rvRelatedProducts, sectionRelatedMainView);
    }
    // id still holds the last assigned value. So if both children are absent, the message names
    // related_products_label alone, in the form package:id/related_products_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
