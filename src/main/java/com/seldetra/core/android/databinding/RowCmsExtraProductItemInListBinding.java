/*
 * Binds the row_cms_extra_product_item_in_list layout, a RelativeLayout product row, to typed
 * fields. These cover its wish-list button, four label TextViews, the price container and texts, a
 * progress bar, and the brand, image and name views. Both inflate overloads create the row and
 * hand it to bind. Bind checks twelve child ids in a fixed order and builds the binding only if
 * every one is found. Otherwise it throws a NullPointerException naming the first id that is
 * missing.
 */
package com.seldetra.core.android.databinding;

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
import androidx.viewbinding.ViewBindings;

public final class RowCmsExtraProductItemInListBinding implements ViewBinding {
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
  public final LinearLayout priceLl;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView rowBrand;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it by id.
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
   * Many parameters share the TextView type, so swapping two arguments would still compile. The
   * order here and in the return in bind must change together.
   */
  private RowCmsExtraProductItemInListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAddToWishItem, @NonNull TextView labelComingSoon,
      @NonNull TextView labelLastPair, @NonNull TextView labelNew,
      @NonNull TextView labelSeldetraExclusive, @NonNull LinearLayout priceLl,
      @NonNull ProgressBar progress, @NonNull TextView rowBrand,
      @NonNull RelativeLayout rowNewReleaseMain, @NonNull TextView rowNewReleasePrice,
      @NonNull TextView rowNewSpecialPrice, @NonNull AppCompatImageView rowProductImage,
      @NonNull TextView rowProductName) {
    this.rootView = rootView;
    this.btnAddToWishItem = btnAddToWishItem;
    this.labelComingSoon = labelComingSoon;
    this.labelLastPair = labelLastPair;
    this.labelNew = labelNew;
    this.labelSeldetraExclusive = labelSeldetraExclusive;
    this.priceLl = priceLl;
    this.progress = progress;
    this.rowBrand = rowBrand;
    this.rowNewReleaseMain = rowNewReleaseMain;
    this.rowNewReleasePrice = rowNewReleasePrice;
    this.rowNewSpecialPrice = rowNewSpecialPrice;
    this.rowProductImage = rowProductImage;
    this.rowProductName = rowProductName;
  }

  /**
   * Returns the row as its RelativeLayout type, a covariant override of the View-returning
   * interface method.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCmsExtraProductItemInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCmsExtraProductItemInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.row_cms_extra_product_item_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCmsExtraProductItemInListBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so whichever lookup breaks leaves its own id behind
    // for the message.
    missingId: {
      id = R.id.btn_add_to_wish_item;
      ImageButton btnAddToWishItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToWishItem == null) {
        break missingId;
      }

      id = R.id.label_coming_soon;
      TextView labelComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (labelComingSoon == null) {
        break missingId;
      }

      id = R.id.label_last_pair;
      TextView labelLastPair = ViewBindings.findChildViewById(rootView, id);
      if (labelLastPair == null) {
        break missingId;
      }

      id = R.id.label_new;
      TextView labelNew = ViewBindings.findChildViewById(rootView, id);
      if (labelNew == null) {
        break missingId;
      }

      id = R.id.label_seldetra_exclusive;
      TextView labelSeldetraExclusive = ViewBindings.findChildViewById(rootView, id);
      if (labelSeldetraExclusive == null) {
        break missingId;
      }

      id = R.id.price_ll;
      LinearLayout priceLl = ViewBindings.findChildViewById(rootView, id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.row_brand;
      TextView rowBrand = ViewBindings.findChildViewById(rootView, id);
      if (rowBrand == null) {
        break missingId;
      }

      // Sits between the eighth and ninth lookups. A root of the wrong type passes the first eight
      // checks, then fails here with ClassCastException before the last four run.
      RelativeLayout rowNewReleaseMain = (RelativeLayout) rootView;

      // If only row_new_special_price were missing, this lookup and the eight before it succeed.
      // The next one breaks with id set to R.id.row_new_special_price.
      id = R.id.row_new_release_price;
      TextView rowNewReleasePrice = ViewBindings.findChildViewById(rootView, id);
      if (rowNewReleasePrice == null) {
        break missingId;
      }

      id = R.id.row_new_special_price;
      TextView rowNewSpecialPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowNewSpecialPrice == null) {
        break missingId;
      }

      id = R.id.row_product_image;
      AppCompatImageView rowProductImage = ViewBindings.findChildViewById(rootView, id);
      if (rowProductImage == null) {
        break missingId;
      }

      id = R.id.row_product_name;
      TextView rowProductName = ViewBindings.findChildViewById(rootView, id);
      if (rowProductName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views, which makes the @NonNull
      // fields hold.
      return new RowCmsExtraProductItemInListBinding((RelativeLayout) rootView, btnAddToWishItem,
          labelComingSoon, labelLastPair, labelNew, labelSeldetraExclusive, priceLl, progress,
          rowBrand, rowNewReleaseMain, rowNewReleasePrice, rowNewSpecialPrice, rowProductImage,
          rowProductName);
    }
    // getResourceName converts the failing int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
