/*
 * Holds typed references to the views of the order row so callers can fill them without repeated
 * lookups. Either inflate method builds the layout and passes its root to bind. bind can also be
 * given a view inflated elsewhere; it resolves each required child by ID and builds the holder
 * only when all are found. The root is kept twice, as the private root and as mainViewProduct, so
 * both refer to the same RelativeLayout.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

public final class BaseRowOrderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view, because bind casts rootView into it rather than looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout mainViewProduct;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderShipTo;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTotal;

  @NonNull
  public final AppCompatImageView productImage;

  private BaseRowOrderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainViewProduct, @NonNull TextView orderDate,
      @NonNull TextView orderNumber, @NonNull TextView orderShipTo, @NonNull TextView orderStatus,
      @NonNull TextView orderTotal, @NonNull AppCompatImageView productImage) {
    this.rootView = rootView;
    this.mainViewProduct = mainViewProduct;
    this.orderDate = orderDate;
    this.orderNumber = orderNumber;
    this.orderShipTo = orderShipTo;
    this.orderStatus = orderStatus;
    this.orderTotal = orderTotal;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout params
    // against, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view separately means bind always receives the
    // layout's root rather than the parent; a non-null parent is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.base_row_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowOrderItemBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout throws ClassCastException here, before any child lookup.
    RelativeLayout mainViewProduct = (RelativeLayout) rootView;

    int id;
    // Each step stores the ID before its lookup, so breaking out leaves id naming the first
    // missing view, and lookups stop there. If order_date is found but order_number is not, the
    // message names order_number and no later IDs are checked.
    missingId: {
      id = R.id.order_date;
      TextView orderDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_ship_to;
      TextView orderShipTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderShipTo == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_total;
      TextView orderTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      return new BaseRowOrderItemBinding((RelativeLayout) rootView, mainViewProduct, orderDate,
          orderNumber, orderShipTo, orderStatus, orderTotal, productImage);
    }
    // getResourceName returns the form package:type/entry, so the message ends with, for example,
    // id/order_total; the local reuses the label's name, which Java allows because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
