/*
 * Wraps the row_relative_product_cell_rl layout in a typed holder. inflate builds the tree and
 * passes its root to bind, which looks up each required child by id and passes them to the private
 * constructor. The root must be a ConstraintLayout, and bind either returns a fully populated
 * binding or throws, naming the first view it could not find.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

/**
 * The fields keep the view instances found at bind time, so later updates need no further lookups.
 */
public final class RowRelativeProductCellRlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAddToWishItem;

  @NonNull
  public final LinearLayout llBadge;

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
   * Not found by id. bind assigns the cast root here, so this field and getRoot return the same
   * object.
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

  private RowRelativeProductCellRlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAddToWishItem, @NonNull LinearLayout llBadge,
      @NonNull AppCompatImageView loopedInImage, @NonNull LinearLayout priceLl,
      @NonNull ProgressBar progress, @NonNull TextView rowBrand, @NonNull TextView rowMapText,
      @NonNull ConstraintLayout rowNewReleaseMain, @NonNull TextView rowNewReleasePrice,
      @NonNull TextView rowNewSpecialPrice, @NonNull AppCompatImageView rowProductImage,
      @NonNull TextView rowProductName) {
    this.rootView = rootView;
    this.btnAddToWishItem = btnAddToWishItem;
    this.llBadge = llBadge;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRelativeProductCellRlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout parameters from a parent, and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRelativeProductCellRlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the inflater never attaches the root. Only the explicit addView
    // below does, and only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.row_relative_product_cell_rl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRelativeProductCellRlBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before checking for null, so after a break id names the
    // first missing view. For instance, if progress is absent, the earlier four views were found
    // and the exception reports R.id.progress. The fixed order decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.btn_add_to_wish_item;
      ImageButton btnAddToWishItem = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddToWishItem == null) {
        break missingId;
      }

      id = R.id.ll_badge;
      LinearLayout llBadge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.id.looped_in_image;
      AppCompatImageView loopedInImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (loopedInImage == null) {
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

      // This is the root itself, with no lookup. id keeps the previous value, so this view can
      // never be reported as missing, and a root of another type fails the cast with
      // ClassCastException.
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

      // Reached only once all eleven lookups have succeeded.
      return new RowRelativeProductCellRlBinding((ConstraintLayout) rootView, btnAddToWishItem,
          llBadge, loopedInImage, priceLl, progress, rowBrand, rowMapText, rowNewReleaseMain,
          rowNewReleasePrice, rowNewSpecialPrice, rowProductImage, rowProductName);
    }
    // getResourceName maps the integer id to a readable package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
