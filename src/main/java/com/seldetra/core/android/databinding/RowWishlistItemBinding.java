/*
 * Binds the row_wishlist_item layout into one object with a field per view. The layout is a
 * ConstraintLayout root with a remove button, badge and price containers, a progress bar, several
 * text views and a product image. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks up ten children by id in field order and stops at the first it cannot find.
 * rowNewReleaseMain is not looked up but taken as the root, so it and getRoot() are one object. A
 * finished instance therefore has every field non-null.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

public final class RowWishlistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnRemoveWishItem;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView rowBrand;

  @NonNull
  public final TextView rowMapText;

  /**
   * Holds the root view itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout rowNewReleaseMain;

  @NonNull
  public final TextView rowNewReleasePrice;

  @NonNull
  public final TextView rowNewSpecialPrice;

  @NonNull
  public final AppCompatImageView rowProductImage;

  @NonNull
  public final TextView rowProductName;

  /**
   * Private, so the only path to an instance is bind. Arguments follow field order, with
   * rowNewReleaseMain in the slot just after rowMapText.
   */
  private RowWishlistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnRemoveWishItem, @NonNull LinearLayout llBadge,
      @NonNull LinearLayout priceLl, @NonNull ProgressBar progress, @NonNull TextView rowBrand,
      @NonNull TextView rowMapText, @NonNull ConstraintLayout rowNewReleaseMain,
      @NonNull TextView rowNewReleasePrice, @NonNull TextView rowNewSpecialPrice,
      @NonNull AppCompatImageView rowProductImage, @NonNull TextView rowProductName) {
    this.rootView = rootView;
    this.btnRemoveWishItem = btnRemoveWishItem;
    this.llBadge = llBadge;
    this.priceLl = priceLl;
    this.progress = progress;
    this.rowBrand = rowBrand;
    this.rowMapText = rowMapText;
    this.rowNewReleaseMain = rowNewReleaseMain;
    this.rowNewReleasePrice = rowNewReleasePrice;
    this.rowNewSpecialPrice = rowNewSpecialPrice;
    this.rowProductImage = rowProductImage;
    this.rowProductName = rowProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWishlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWishlistItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true, addView adds the row,
    // and parent must not be null.
    View root = inflater.inflate(R.layout.row_wishlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWishlistItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.btn_remove_wish_item;
      ImageButton btnRemoveWishItem = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveWishItem == null) {
        break missingId;
      }

      id = R.id.ll_badge;
      LinearLayout llBadge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.id.price_ll;
      LinearLayout priceLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.row_brand;
      TextView rowBrand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowBrand == null) {
        break missingId;
      }

      id = R.id.row_map_text;
      TextView rowMapText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowMapText == null) {
        break missingId;
      }

      // Reuses the root as rowNewReleaseMain without a lookup, so this step can never break out.
      // The checks continue with row_new_release_price.
      ConstraintLayout rowNewReleaseMain = (ConstraintLayout) rootView;

      id = R.id.row_new_release_price;
      TextView rowNewReleasePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowNewReleasePrice == null) {
        break missingId;
      }

      id = R.id.row_new_special_price;
      TextView rowNewSpecialPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowNewSpecialPrice == null) {
        break missingId;
      }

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

      // Reached only after all ten lookups succeed. The cast assumes a ConstraintLayout root and
      // throws ClassCastException otherwise.
      return new RowWishlistItemBinding((ConstraintLayout) rootView, btnRemoveWishItem, llBadge,
          priceLl, progress, rowBrand, rowMapText, rowNewReleaseMain, rowNewReleasePrice,
          rowNewSpecialPrice, rowProductImage, rowProductName);
    }
    // For example, if every view up to row_map_text is found but row_new_release_price is not, id
    // holds R.id.row_new_release_price. The message then ends in package:id/row_new_release_price,
    // and later views such as row_product_name are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
