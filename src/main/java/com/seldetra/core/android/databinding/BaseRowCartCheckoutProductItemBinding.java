/*
 * Binds the base_row_cart_checkout_product_item layout, a RelativeLayout row showing a product
 * image inside a CardView plus name, size, quantity, subtotal and pickup-status texts. Either
 * inflate overload creates the view tree and hands it to bind, which casts the root first and then
 * looks up seven child ids in a fixed order. The first id not found stops the lookups and is named
 * in a NullPointerException, so a returned binding never holds a null field.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldetra.core.android.R;

public final class BaseRowCartCheckoutProductItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, not by id.
   */
  @NonNull
  public final RelativeLayout mainViewProduct;

  @NonNull
  public final TextView methodPickupStatus;

  /**
   * Looked up from the root, not from productImageContainer, since findChildViewById searches the
   * whole subtree below the root.
   */
  @NonNull
  public final AppCompatImageView productImage;

  /**
   * Must be a CardView in the layout, or assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final CardView productImageContainer;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView qtyValue;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView subtotal;

  private BaseRowCartCheckoutProductItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainViewProduct, @NonNull TextView methodPickupStatus,
      @NonNull AppCompatImageView productImage, @NonNull CardView productImageContainer,
      @NonNull TextView productName, @NonNull TextView qtyValue, @NonNull TextView size,
      @NonNull TextView subtotal) {
    this.rootView = rootView;
    this.mainViewProduct = mainViewProduct;
    this.methodPickupStatus = methodPickupStatus;
    this.productImage = productImage;
    this.productImageContainer = productImageContainer;
    this.productName = productName;
    this.qtyValue = qtyValue;
    this.size = size;
    this.subtotal = subtotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowCartCheckoutProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root keeps whatever layout params inflation gives it without
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowCartCheckoutProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the root below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_row_cart_checkout_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowCartCheckoutProductItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before id is ever read.
      RelativeLayout mainViewProduct = (RelativeLayout) rootView;

      // id is assigned before every break, which Java's definite-assignment rule needs for the
      // read after the block.
      id = R.id.method_pickup_status;
      TextView methodPickupStatus = ViewBindings.findChildViewById(rootView, id);
      if (methodPickupStatus == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_image_container;
      CardView productImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImageContainer == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.qty_value;
      TextView qtyValue = ViewBindings.findChildViewById(rootView, id);
      if (qtyValue == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.subtotal;
      TextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      return new BaseRowCartCheckoutProductItemBinding((RelativeLayout) rootView, mainViewProduct,
          methodPickupStatus, productImage, productImageContainer, productName, qtyValue, size,
          subtotal);
    }
    // Names the first missing id in lookup order: with both size and subtotal missing, only size
    // is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
