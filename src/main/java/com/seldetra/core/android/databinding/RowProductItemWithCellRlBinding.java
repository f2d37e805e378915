/*
 * Binds the row_product_item_with_cell_rl layout to fifteen typed fields: fourteen children of the
 * RelativeLayout root, plus the root itself as rowNewReleaseMain. inflate builds the tree and
 * passes its root to bind, which looks up the children one by one and reaches the private
 * constructor only when every lookup has succeeded. The first absent id stops the walk and becomes
 * a NullPointerException naming it. A built binding therefore never holds a null view, and callers
 * need no null checks on these fields.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class RowProductItemWithCellRlBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as rowNewReleaseMain, so both point to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAddToWishItem;

  @NonNull
  public final TextView labelComingSoon;

  @NonNull
  public final TextView labelLastPair;

  @NonNull
  public final TextView labelNew;

  @NonNull
  public final TextView labelSeldetraExclusive;

  @NonNull
  public final AppCompatImageView loopedInImage;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView rowBrand;

  @NonNull
  public final TextView rowMapText;

  /**
   * Not a looked-up child: bind assigns the root itself here.
   */
  @NonNull
  public final RelativeLayout rowNewReleaseMain;

  @NonNull
  public final TextView rowNewReleasePrice;

  @NonNull
  public final TextView rowNewSpecialPrice;

  @NonNull
  public final AppCompatImageView rowProductImage;

  @NonNull
  public final TextView rowProductName;

  /**
   * Private so that bind is the only path to an instance, which keeps every field non-null; its
   * parameter order must match the call at the end of bind.
   */
  private RowProductItemWithCellRlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAddToWishItem, @NonNull TextView labelComingSoon,
      @NonNull TextView labelLastPair, @NonNull TextView labelNew,
      @NonNull TextView labelSeldetraExclusive, @NonNull AppCompatImageView loopedInImage,
      @NonNull LinearLayout priceLl, @NonNull ProgressBar progress, @NonNull TextView rowBrand,
      @NonNull TextView rowMapText, @NonNull RelativeLayout rowNewReleaseMain,
      @NonNull TextView rowNewReleasePrice, @NonNull TextView rowNewSpecialPrice,
      @NonNull AppCompatImageView rowProductImage, @NonNull TextView rowProductName) {
    this.rootView = rootView;
    this.btnAddToWishItem = btnAddToWishItem;
    this.labelComingSoon = labelComingSoon;
    this.labelLastPair = labelLastPair;
    this.labelNew = labelNew;
    this.labelSeldetraExclusive = labelSeldetraExclusive;
    this.loopedInImage = loopedInImage;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductItemWithCellRlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductItemWithCellRlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the inflated view layout parameters from the parent while
    // returning the layout's own root. With true the inflater would return the parent, which bind
    // could not use.
    View root = inflater.inflate(R.layout.row_product_item_with_cell_rl, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductItemWithCellRlBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups follow id order from btn_add_to_wish_item to row_product_name, and each one sets
      // id first so the failure path knows which view was missing.
      id = R.id.btn_add_to_wish_item;
      ImageButton btnAddToWishItem = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddToWishItem == null) {
        break missingId;
      }

      id = R.id.label_coming_soon;
      TextView labelComingSoon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelComingSoon == null) {
        break missingId;
      }

      id = R.id.label_last_pair;
      TextView labelLastPair = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelLastPair == null) {
        break missingId;
      }

      id = R.id.label_new;
      TextView labelNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelNew == null) {
        break missingId;
      }

      id = R.id.label_seldetra_exclusive;
      TextView labelSeldetraExclusive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSeldetraExclusive == null) {
        break missingId;
      }

      id = R.id.looped_in_image;
      AppCompatImageView loopedInImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (loopedInImage == null) {
        break missingId;
      }

      // Example: if price_ll and progress are both absent, the six earlier lookups succeed, the
      // walk stops here, and only price_ll is named; progress is never checked.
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

      // The root is cast only after ten lookups pass, so a root that is not a RelativeLayout
      // surfaces as a ClassCastException only when those ten views exist.
      RelativeLayout rowNewReleaseMain = (RelativeLayout) rootView;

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

      // Arguments follow the constructor's declared order; swapping two same-typed TextViews would
      // still compile but bind the wrong views.
      return new RowProductItemWithCellRlBinding((RelativeLayout) rootView, btnAddToWishItem,
          labelComingSoon, labelLastPair, labelNew, labelSeldetraExclusive, loopedInImage, priceLl,
          progress, rowBrand, rowMapText, rowNewReleaseMain, rowNewReleasePrice, rowNewSpecialPrice,
          rowProductImage, rowProductName);
    }
    // id holds the lookup that failed, and getResourceName turns it into package:type/entry text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
