/*
 * Holds typed references to the two shipping-choice containers and their labels in the
 * row_cart_shipping_type_selector layout. The inflate overloads inflate the row against an
 * optional parent and pass the root to bind. bind looks up button_shipping, button_storepickup,
 * tv_pickup and tv_shipping in that order and builds the binding only if all four exist. The root
 * must be a ConstraintLayout, and the binding keeps it for getRoot.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

public final class RowCartShippingTypeSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonShipping;

  @NonNull
  public final LinearLayoutCompat buttonStorepickup;

  @NonNull
  public final TextView tvPickup;

  @NonNull
  public final TextView tvShipping;

  private RowCartShippingTypeSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonShipping, @NonNull LinearLayoutCompat buttonStorepickup,
      @NonNull TextView tvPickup, @NonNull TextView tvShipping) {
    this.rootView = rootView;
    this.buttonShipping = buttonShipping;
    this.buttonStorepickup = buttonStorepickup;
    this.tvPickup = tvPickup;
    this.tvShipping = tvShipping;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCartShippingTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned row is detached and its root layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCartShippingTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_cart_shipping_type_selector, parent, false);
    // Runs only after a non-attaching inflate, so the row is added to parent exactly once; parent
    // must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCartShippingTypeSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so if both tv_pickup and tv_shipping are absent, id still holds
    // tv_pickup when the break happens and the exception names that one.
    missingId: {
      id = R.id.button_shipping;
      LinearLayoutCompat buttonShipping = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (buttonShipping == null) {
        break missingId;
      }

      id = R.id.button_storepickup;
      LinearLayoutCompat buttonStorepickup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (buttonStorepickup == null) {
        break missingId;
      }

      id = R.id.tv_pickup;
      TextView tvPickup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPickup == null) {
        break missingId;
      }

      id = R.id.tv_shipping;
      TextView tvShipping = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      // The cast assumes the row's root is a ConstraintLayout; the four children were already
      // checked for null above.
      return new RowCartShippingTypeSelectorBinding((ConstraintLayout) rootView, buttonShipping,
          buttonStorepickup, tvPickup, tvShipping);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
