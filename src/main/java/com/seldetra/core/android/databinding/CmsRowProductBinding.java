/*
 * Wraps the product row layout, a RelativeLayout root with eight required children: four label
 * TextViews, the brand, name and price TextViews, and an AppCompatImageView. The inflate overloads
 * build the tree and delegate to bind, which looks up each child in turn and stops at the first
 * one missing. A complete binding is returned only when every child is found. Otherwise the caller
 * gets a NullPointerException naming that child's resource.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CmsRowProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelComingSoon;

  @NonNull
  public final TextView labelLastPair;

  @NonNull
  public final TextView labelNew;

  @NonNull
  public final TextView labelSeldetraExclusive;

  /**
   * Holds the same object as the private root, set by casting rootView in bind.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView rowProductBrand;

  @NonNull
  public final AppCompatImageView rowProductImage;

  @NonNull
  public final TextView rowProductName;

  @NonNull
  public final TextView rowProductPrice;

  private CmsRowProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelComingSoon, @NonNull TextView labelLastPair, @NonNull TextView labelNew,
      @NonNull TextView labelSeldetraExclusive, @NonNull RelativeLayout mainView,
      @NonNull TextView rowProductBrand, @NonNull AppCompatImageView rowProductImage,
      @NonNull TextView rowProductName, @NonNull TextView rowProductPrice) {
    this.rootView = rootView;
    this.labelComingSoon = labelComingSoon;
    this.labelLastPair = labelLastPair;
    this.labelNew = labelNew;
    this.labelSeldetraExclusive = labelSeldetraExclusive;
    this.mainView = mainView;
    this.rowProductBrand = rowProductBrand;
    this.rowProductImage = rowProductImage;
    this.rowProductName = rowProductName;
    this.rowProductPrice = rowProductPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsRowProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsRowProductBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding happens below when attachToParent is
    // true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.cms_row_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsRowProductBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it names the failing child. For
    // example, if label_new is absent, the two earlier labels were found and the message names
    // label_new.
    int id;
    missingId: {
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

      // The root cast sits between the label lookups and the product lookups. A missing label is
      // reported before a root of the wrong type, while a missing product view is reported only
      // after the root type has been checked.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.row_product_brand;
      TextView rowProductBrand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowProductBrand == null) {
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

      id = R.id.row_product_price;
      TextView rowProductPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowProductPrice == null) {
        break missingId;
      }

      // All eight lookups succeeded, so every field passed in is non-null, matching the @NonNull
      // annotations.
      return new CmsRowProductBinding((RelativeLayout) rootView, labelComingSoon, labelLastPair,
          labelNew, labelSeldetraExclusive, mainView, rowProductBrand, rowProductImage,
          rowProductName, rowProductPrice);
    }
    // getResourceName maps the int id to its package:type/entry name, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
