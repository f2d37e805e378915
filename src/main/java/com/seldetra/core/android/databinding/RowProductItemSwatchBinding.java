/*
 * Wraps the row_product_item_swatch layout in a typed holder. inflate builds the view tree and
 * passes its root to bind, which looks up each required child by id and hands them all to the
 * private constructor. bind can also be called directly on a root inflated elsewhere. The root
 * must be a ConstraintLayout, and bind either fills every field or throws, so a constructed
 * binding never holds a null view.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.seldetra.core.android.R;

/**
 * The public final fields keep the exact view instances found at bind time, so callers can update
 * them without another lookup.
 */
public final class RowProductItemSwatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAddToWishItem;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final AppCompatImageView loopedInImage;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final TextView rowBrand;

  @NonNull
  public final TextView rowMapText;

  /**
   * This is not a separate child. It is the same object as rootView, because bind assigns the cast
   * root to it.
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

  @NonNull
  public final ViewPager2 rowProductPager;

  private RowProductItemSwatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAddToWishItem, @NonNull TabLayout indicator,
      @NonNull TextView indicatorText, @NonNull LinearLayout llBadge,
      @NonNull AppCompatImageView loopedInImage, @NonNull LinearLayout priceLl,
      @NonNull TextView rowBrand, @NonNull TextView rowMapText,
      @NonNull ConstraintLayout rowNewReleaseMain, @NonNull TextView rowNewReleasePrice,
      @NonNull TextView rowNewSpecialPrice, @NonNull AppCompatImageView rowProductImage,
      @NonNull TextView rowProductName, @NonNull ViewPager2 rowProductPager) {
    this.rootView = rootView;
    this.btnAddToWishItem = btnAddToWishItem;
    this.indicator = indicator;
    this.indicatorText = indicatorText;
    this.llBadge = llBadge;
    this.loopedInImage = loopedInImage;
    this.priceLl = priceLl;
    this.rowBrand = rowBrand;
    this.rowMapText = rowMapText;
    this.rowNewReleaseMain = rowNewReleaseMain;
    this.rowNewReleasePrice = rowNewReleasePrice;
    this.rowNewSpecialPrice = rowNewSpecialPrice;
    this.rowProductImage = rowProductImage;
    this.rowProductName = rowProductName;
    this.rowProductPager = rowProductPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent layout from which to build layout parameters for
   * the root, and nothing is attached.
   */
  @NonNull
  public static RowProductItemSwatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductItemSwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching anything, so parent only supplies layout
    // parameters here. Attachment happens below, which means bind sees the same
    // detached-or-attached root either way.
    View root = inflater.inflate(R.layout.row_product_item_swatch, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductItemSwatchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves id at the first missing
    // view. For example, if btn_add_to_wish_item is found but indicator is not, id holds
    // R.id.indicator and the message names that resource. The lookups run in this fixed order, so
    // when several views are missing only the earliest one is reported.
    missingId: {
      id = R.id.btn_add_to_wish_item;
      ImageButton btnAddToWishItem = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddToWishItem == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_text;
      TextView indicatorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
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

      // The root itself is reused here with no lookup, so id is left unchanged and this view can
      // never be the one reported as missing. If the root is not a ConstraintLayout, the cast
      // throws ClassCastException instead.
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

      id = R.id.row_product_pager;
      ViewPager2 rowProductPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (rowProductPager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have returned non-null views.
      return new RowProductItemSwatchBinding((ConstraintLayout) rootView, btnAddToWishItem,
          indicator, indicatorText, llBadge, loopedInImage, priceLl, rowBrand, rowMapText,
          rowNewReleaseMain, rowNewReleasePrice, rowNewSpecialPrice, rowProductImage,
          rowProductName, rowProductPager);
    }
    // Turns the numeric id into its resource name, which has the form package:id/entry, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
