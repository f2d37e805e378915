/*
 * Binds one shipping tracking entry: a RelativeLayout root with a MaterialButton, three TextViews
 * and a plain View divider. bind looks the five children up by id, stops at the first that is
 * absent, and throws a NullPointerException carrying its resource name. On success it returns a
 * binding whose mainView and rootView are both the root.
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

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class ShippingOrderTrackItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnShippingDetail;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView time;

  private ShippingOrderTrackItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnShippingDetail, @NonNull TextView city,
      @NonNull TextView description, @NonNull View divider, @NonNull RelativeLayout mainView,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.btnShippingDetail = btnShippingDetail;
    this.city = city;
    this.description = description;
    this.divider = divider;
    this.mainView = mainView;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingOrderTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingOrderTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes the LayoutParams. attachToParent true then
    // adds the root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.shipping_order_track_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingOrderTrackItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_shipping_detail;
      MaterialButton btnShippingDetail = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShippingDetail == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is kept as a plain View, so a view of any type at this id is accepted without a
      // cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast comes after four lookups, so a missing child is reported before a wrong root
      // type would surface as ClassCastException.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ShippingOrderTrackItemBinding((RelativeLayout) rootView, btnShippingDetail, city,
          description, divider, mainView, time);
    }
    // For example, if only time is missing, the four earlier lookups pass, the root cast succeeds,
    // and the message names id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
