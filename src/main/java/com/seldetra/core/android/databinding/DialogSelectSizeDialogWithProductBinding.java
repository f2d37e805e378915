/*
 * Binds the select-size dialog layout to typed fields: its ConstraintLayout root, the brand and
 * productName labels, productImage, the btnAddToCardPopUp button and the rvSizes RecyclerView.
 * Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated root to bind. Both routes end in bind, which resolves the five children by id in a
 * fixed order and throws if one is missing, so no field is null afterwards.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class DialogSelectSizeDialogWithProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brand;

  @NonNull
  public final MaterialButton btnAddToCardPopUp;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RecyclerView rvSizes;

  private DialogSelectSizeDialogWithProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brand, @NonNull MaterialButton btnAddToCardPopUp,
      @NonNull AppCompatImageView productImage, @NonNull TextView productName,
      @NonNull RecyclerView rvSizes) {
    this.rootView = rootView;
    this.brand = brand;
    this.btnAddToCardPopUp = btnAddToCardPopUp;
    this.productImage = productImage;
    this.productName = productName;
    this.rvSizes = rvSizes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSizeDialogWithProductBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the root gets no layout parameters from a
    // container and is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSizeDialogWithProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that parent only supplies layout parameters. When
    // attachToParent is true the view is added afterwards, and a null parent in that case throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_size_dialog_with_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSizeDialogWithProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run brand, btn_add_to_card_pop_up, product_image, product_name, rv_sizes. The first
    // one that returns null breaks out with id still set to it, so the error reports only that id
    // even if later ones are also absent.
    missingId: {
      id = R.id.brand;
      TextView brand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.btn_add_to_card_pop_up;
      MaterialButton btnAddToCardPopUp = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCardPopUp == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.rv_sizes;
      RecyclerView rvSizes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSizes == null) {
        break missingId;
      }

      // Each cast, here and on the lookups above, throws ClassCastException if the layout's view
      // has a different type.
      return new DialogSelectSizeDialogWithProductBinding((ConstraintLayout) rootView, brand,
          btnAddToCardPopUp, productImage, productName, rvSizes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
