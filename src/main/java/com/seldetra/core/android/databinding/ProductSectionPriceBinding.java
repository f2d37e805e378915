/*
 * Binds the price section layout, a ConstraintLayout holding regular and special price, SKU, stock
 * status and another text view, to typed references. Both inflate methods finish in bind, which
 * looks up five TextViews in a fixed order and uses the root itself as productSectionMainView. The
 * first absent child aborts the search with a NullPointerException naming its id.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

public final class ProductSectionPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView normalPrice;

  /**
   * The same object as rootView, because the root carries this id.
   */
  @NonNull
  public final ConstraintLayout productSectionMainView;

  @NonNull
  public final TextView rowMapText;

  @NonNull
  public final TextView skuLabel;

  @NonNull
  public final TextView specialPrice;

  @NonNull
  public final TextView stockStatus;

  private ProductSectionPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView normalPrice, @NonNull ConstraintLayout productSectionMainView,
      @NonNull TextView rowMapText, @NonNull TextView skuLabel, @NonNull TextView specialPrice,
      @NonNull TextView stockStatus) {
    this.rootView = rootView;
    this.normalPrice = normalPrice;
    this.productSectionMainView = productSectionMainView;
    this.rowMapText = rowMapText;
    this.skuLabel = skuLabel;
    this.specialPrice = specialPrice;
    this.stockStatus = stockStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the layout is not added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionPriceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that inflate returns the layout root rather than parent,
    // which bind needs for its ConstraintLayout cast; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.product_section_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.normal_price;
      TextView normalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (normalPrice == null) {
        break missingId;
      }

      // This sits between lookups but does not change id, so if row_map_text is missing next, the
      // message names row_map_text, which is set just below; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout productSectionMainView = (ConstraintLayout) rootView;

      id = R.id.row_map_text;
      TextView rowMapText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowMapText == null) {
        break missingId;
      }

      id = R.id.sku_label;
      TextView skuLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuLabel == null) {
        break missingId;
      }

      id = R.id.special_price;
      TextView specialPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (specialPrice == null) {
        break missingId;
      }

      id = R.id.stock_status;
      TextView stockStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stockStatus == null) {
        break missingId;
      }

      // This is reached only after all five TextViews were found, so every field of the result is
      // non-null.
      return new ProductSectionPriceBinding((ConstraintLayout) rootView, normalPrice,
          productSectionMainView, rowMapText, skuLabel, specialPrice, stockStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
