/*
 * Binds the row_order_product_item layout, a RelativeLayout root with one image view and four
 * TextViews. bind resolves those five children in order and throws for the first missing one. The
 * root is reused as mainViewProduct, so that field and getRoot return the same object. inflate
 * only creates the tree and then delegates to bind.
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
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

public final class RowOrderProductItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Alias of the root view, not a separately found child.
   */
  @NonNull
  public final RelativeLayout mainViewProduct;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView qtyValue;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView subtotal;

  private RowOrderProductItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainViewProduct, @NonNull AppCompatImageView productImage,
      @NonNull TextView productName, @NonNull TextView qtyValue, @NonNull TextView size,
      @NonNull TextView subtotal) {
    this.rootView = rootView;
    this.mainViewProduct = mainViewProduct;
    this.productImage = productImage;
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
  public static RowOrderProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent yields suitable layout params without attaching; the manual addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_order_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Cast of the root itself; a root that is not a RelativeLayout throws ClassCastException
      // here rather than the missing-view exception.
      RelativeLayout mainViewProduct = (RelativeLayout) rootView;

      id = R.id.product_image;
      // Each lookup returns null when no view with that id lies under rootView, which triggers the
      // break; a view of the wrong type instead fails its cast.
      AppCompatImageView productImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.qty_value;
      TextView qtyValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qtyValue == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // If both size and subtotal were missing, the break at size leaves id at R.id.size, so
      // subtotal is never checked or reported.
      id = R.id.subtotal;
      TextView subtotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      return new RowOrderProductItemBinding((RelativeLayout) rootView, mainViewProduct,
          productImage, productName, qtyValue, size, subtotal);
    }
    // Only reached after a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
