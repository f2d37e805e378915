/*
 * Binds the row_archive_order_header layout, an order header row with date, number and status
 * texts, to typed fields. inflate builds the row, optionally attaches it to a parent, and calls
 * bind. bind casts the RelativeLayout root first, then looks up the three TextViews in order. The
 * root is kept as both rootView and mainViewProduct. The first missing TextView stops bind with a
 * NullPointerException that names it.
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

import com.seldetra.core.android.R;

public final class RowArchiveOrderHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout mainViewProduct;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderStatus;

  private RowArchiveOrderHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainViewProduct, @NonNull TextView orderDate,
      @NonNull TextView orderNumber, @NonNull TextView orderStatus) {
    this.rootView = rootView;
    this.mainViewProduct = mainViewProduct;
    this.orderDate = orderDate;
    this.orderNumber = orderNumber;
    this.orderStatus = orderStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowArchiveOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowArchiveOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The explicit addView below is the only attachment. With attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.row_archive_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowArchiveOrderHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when all children exist.
      RelativeLayout mainViewProduct = (RelativeLayout) rootView;

      id = R.id.order_date;
      // Lookups run date, number, status. If order_number and order_status are both missing, only
      // order_number is reported.
      TextView orderDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      // mainViewProduct fills both the rootView and mainViewProduct parameters.
      return new RowArchiveOrderHeaderBinding(mainViewProduct, mainViewProduct, orderDate,
          orderNumber, orderStatus);
    }
    // getResourceName gives a name of the form package:id/order_status. It throws
    // Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
