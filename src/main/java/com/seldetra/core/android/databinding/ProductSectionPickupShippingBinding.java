/*
 * Binds the pickup and shipping section layout, a ConstraintLayout with a store-inventory button
 * and two images, to typed references. Both inflate methods finish in bind, which looks up the
 * button, then icon, then next, and builds the binding only when all three exist. The root also
 * serves as productSectionMainView.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class ProductSectionPickupShippingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShowStoreInventory;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView next;

  /**
   * An alias of rootView: the root view itself holds this id.
   */
  @NonNull
  public final ConstraintLayout productSectionMainView;

  private ProductSectionPickupShippingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnShowStoreInventory, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView next, @NonNull ConstraintLayout productSectionMainView) {
    this.rootView = rootView;
    this.btnShowStoreInventory = btnShowStoreInventory;
    this.icon = icon;
    this.next = next;
    this.productSectionMainView = productSectionMainView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionPickupShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionPickupShippingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView below rather than by the inflater, so the value
    // passed to bind is the inflated root, not parent.
    View root = inflater.inflate(R.layout.product_section_pickup_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionPickupShippingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null; for example, if icon and next are both absent, id holds icon
    // when the block is left, and only icon is reported.
    missingId: {
      id = R.id.btn_show_store_inventory;
      MaterialButton btnShowStoreInventory = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShowStoreInventory == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // This is assigned after all lookups have succeeded, so a failed lookup never reaches this
      // cast.
      ConstraintLayout productSectionMainView = (ConstraintLayout) rootView;

      return new ProductSectionPickupShippingBinding((ConstraintLayout) rootView,
          btnShowStoreInventory, icon, next, productSectionMainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
