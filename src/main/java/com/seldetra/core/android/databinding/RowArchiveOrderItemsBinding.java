/*
 * Binds the row_archive_order_items layout, an order line row, to typed fields. inflate builds the
 * row, optionally attaches it to a parent, and passes the root to bind. bind casts the
 * RelativeLayout root, then looks up six TextViews (name, price, quantity, SKU, title, vendor) in
 * that order. Only when all six are found does it call the private constructor, which stores the
 * root twice, as rootView and mainViewProduct. The first missing view stops bind with a
 * NullPointerException naming its id.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

public final class RowArchiveOrderItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child view; bind passes the root itself, so this equals rootView.
   */
  @NonNull
  public final RelativeLayout mainViewProduct;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productQuantity;

  @NonNull
  public final TextView productSku;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView productVendor;

  /**
   * Reached only from bind after all six lookups succeed, so no field is ever null.
   */
  private RowArchiveOrderItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainViewProduct, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView productQuantity,
      @NonNull TextView productSku, @NonNull TextView productTitle,
      @NonNull TextView productVendor) {
    this.rootView = rootView;
    this.mainViewProduct = mainViewProduct;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productQuantity = productQuantity;
    this.productSku = productSku;
    this.productTitle = productTitle;
    this.productVendor = productVendor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowArchiveOrderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes get no parent to form params from, and the
    // row stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowArchiveOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row here. The addView below does, only on request, and fails
    // on a null parent.
    View root = inflater.inflate(R.layout.row_archive_order_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowArchiveOrderItemsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException ahead of every
      // missing-view check.
      RelativeLayout mainViewProduct = (RelativeLayout) rootView;

      id = R.id.product_name;
      // Lookup order sets the reported id. If product_price and product_vendor are both missing,
      // the message names product_price, because the block exits at the first null.
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_quantity;
      TextView productQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      id = R.id.product_sku;
      TextView productSku = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productSku == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.product_vendor;
      TextView productVendor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productVendor == null) {
        break missingId;
      }

      // The cast root is passed twice, for rootView and mainViewProduct.
      return new RowArchiveOrderItemsBinding(mainViewProduct, mainViewProduct,
          productName, productPrice, productQuantity, productSku, productTitle, productVendor);
    }
    // For example, a row lacking only product_sku leaves id set to it, so the message ends in
    // package:id/product_sku.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
