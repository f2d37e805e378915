/*
 * Binds the related-bundle item layout, a ConstraintLayout with product image, name, size label
 * and value, regular and special price, an add button and a close icon, to typed references. Both
 * inflate methods finish in bind, which checks eight children in a fixed order and reuses the root
 * as mainView. The first missing child ends the search with a NullPointerException naming its id,
 * and no binding is created.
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

/**
 * The private constructor means instances come only from bind, so they hold views that were each
 * checked for null.
 */
public final class ProductSectionRelatedBundleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableSizeLabel;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * An alias of rootView; getRoot and mainView return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView normalPrice;

  @NonNull
  public final TextView productName;

  @NonNull
  public final AppCompatImageView rowProductImage;

  @NonNull
  public final TextView rowProductSizeValue;

  @NonNull
  public final TextView specialPrice;

  private ProductSectionRelatedBundleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableSizeLabel, @NonNull MaterialButton btnAdd,
      @NonNull AppCompatImageView ivClose, @NonNull ConstraintLayout mainView,
      @NonNull TextView normalPrice, @NonNull TextView productName,
      @NonNull AppCompatImageView rowProductImage, @NonNull TextView rowProductSizeValue,
      @NonNull TextView specialPrice) {
    this.rootView = rootView;
    this.availableSizeLabel = availableSizeLabel;
    this.btnAdd = btnAdd;
    this.ivClose = ivClose;
    this.mainView = mainView;
    this.normalPrice = normalPrice;
    this.productName = productName;
    this.rowProductImage = rowProductImage;
    this.rowProductSizeValue = rowProductSizeValue;
    this.specialPrice = specialPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionRelatedBundleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached, and no LayoutParams are generated for it
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionRelatedBundleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does that, so bind always gets the layout's
    // own root, and a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.product_section_related_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionRelatedBundleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Children are checked in this order; if btn_add and special_price are both absent, the block
    // exits at btn_add and special_price is never looked up.
    missingId: {
      id = R.id.available_size_label;
      TextView availableSizeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableSizeLabel == null) {
        break missingId;
      }

      id = R.id.btn_add;
      MaterialButton btnAdd = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up, so id still holds iv_close here; a
      // root that is not a ConstraintLayout fails with ClassCastException.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.normal_price;
      TextView normalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (normalPrice == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.row_product_image;
      // A view with this id that is not an AppCompatImageView fails with ClassCastException rather
      // than with the missing-view message.
      AppCompatImageView rowProductImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowProductImage == null) {
        break missingId;
      }

      id = R.id.row_product_size_value;
      TextView rowProductSizeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowProductSizeValue == null) {
        break missingId;
      }

      id = R.id.special_price;
      TextView specialPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (specialPrice == null) {
        break missingId;
      }

      return new ProductSectionRelatedBundleBinding((ConstraintLayout) rootView, availableSizeLabel,
          btnAdd, ivClose, mainView, normalPrice, productName, rowProductImage,
          rowProductSizeValue, specialPrice);
    }
    // This line runs only after the block was left by a break, so id is the first child found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
