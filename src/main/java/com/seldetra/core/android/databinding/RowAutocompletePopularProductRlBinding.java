/*
 * Binds the views of the row_autocomplete_popular_product_rl layout to typed fields, so callers
 * reach the shop-now button, product image, name and price without repeated lookups. Both inflate
 * overloads build the layout and hand its root to bind. bind resolves the children by id, casts
 * the root to ConstraintLayout and throws a NullPointerException naming the first id it cannot
 * find. The fields are final and set once in the private constructor, so a binding keeps the view
 * tree it was built from.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class RowAutocompletePopularProductRlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton rowButtonShopNow;

  /**
   * Same object as the root view, under its own id name; bind fills it with the cast root rather
   * than a child lookup.
   */
  @NonNull
  public final ConstraintLayout rowMain;

  @NonNull
  public final AppCompatImageView rowProductImage;

  @NonNull
  public final TextView rowProductName;

  @NonNull
  public final TextView rowProductPrice;

  private RowAutocompletePopularProductRlBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton rowButtonShopNow, @NonNull ConstraintLayout rowMain,
      @NonNull AppCompatImageView rowProductImage, @NonNull TextView rowProductName,
      @NonNull TextView rowProductPrice) {
    this.rootView = rootView;
    this.rowButtonShopNow = rowButtonShopNow;
    this.rowMain = rowMain;
    this.rowProductImage = rowProductImage;
    this.rowProductName = rowProductName;
    this.rowProductPrice = rowProductPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAutocompletePopularProductRlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAutocompletePopularProductRlBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while still returning
    // the row's own root; passing true would return the parent instead, and bind could not cast
    // it.
    View root = inflater.inflate(R.layout.row_autocomplete_popular_product_rl, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAutocompletePopularProductRlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.row_button_shop_now;
      MaterialButton rowButtonShopNow = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (rowButtonShopNow == null) {
        break missingId;
      }

      // Cast rather than looked up, because ViewBindings.findChildViewById searches only below the
      // root; a root of another type throws ClassCastException here.
      ConstraintLayout rowMain = (ConstraintLayout) rootView;

      id = R.id.row_product_image;
      AppCompatImageView rowProductImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowProductImage == null) {
        break missingId;
      }

      id = R.id.row_product_name;
      TextView rowProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowProductName == null) {
        break missingId;
      }

      id = R.id.row_product_price;
      TextView rowProductPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowProductPrice == null) {
        break missingId;
      }

      return new RowAutocompletePopularProductRlBinding((ConstraintLayout) rootView, rowButtonShopNow,
          rowMain, rowProductImage, rowProductName, rowProductPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
