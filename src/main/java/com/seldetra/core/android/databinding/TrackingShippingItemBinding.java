/*
 * Holds the views of one inflated tracking_shipping_item layout in typed final fields, so callers
 * reach the buttons, dividers, status image and text views without repeated id lookups. Both
 * inflate overloads end in bind, which finds each required child by id and throws on the first one
 * that is absent. Only after every lookup succeeds does bind build an instance through the private
 * constructor. The root RelativeLayout is stored twice, as rootView and as mainView, and both
 * fields point to the same object.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class TrackingShippingItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the same root view into this field and into mainView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnShippingDetail;

  @NonNull
  public final View leftDividerBottom;

  @NonNull
  public final View leftDividerTop;

  /**
   * Not looked up by id: bind takes it straight from the root, so it is always the view that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final MaterialButton orderCancelRequest;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final TextView trackingCity;

  @NonNull
  public final TextView trackingStatusDescription;

  @NonNull
  public final TextView trackingStatusTitle;

  @NonNull
  public final TextView trackingTime;

  /**
   * Private so that instances only come from bind, after every argument has been checked for null.
   */
  private TrackingShippingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnShippingDetail, @NonNull View leftDividerBottom,
      @NonNull View leftDividerTop, @NonNull RelativeLayout mainView,
      @NonNull MaterialButton orderCancelRequest, @NonNull AppCompatImageView statusImage,
      @NonNull TextView trackingCity, @NonNull TextView trackingStatusDescription,
      @NonNull TextView trackingStatusTitle, @NonNull TextView trackingTime) {
    this.rootView = rootView;
    this.btnShippingDetail = btnShippingDetail;
    this.leftDividerBottom = leftDividerBottom;
    this.leftDividerTop = leftDividerTop;
    this.mainView = mainView;
    this.orderCancelRequest = orderCancelRequest;
    this.statusImage = statusImage;
    this.trackingCity = trackingCity;
    this.trackingStatusDescription = trackingStatusDescription;
    this.trackingStatusTitle = trackingStatusTitle;
    this.trackingTime = trackingTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static TrackingShippingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingShippingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the result is the layout root and not the
    // parent. Passing parent still lets the root's layout params be resolved against it, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.tracking_shipping_item, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingShippingItemBinding bind(@NonNull View rootView) {
    // Always set to the id being looked up, so after a break the message below names exactly the
    // view that was missing.
    int id;
    // Every check leaves this labelled block on the first missing view, and reaching its end means
    // all views were found. For example, if btn_shipping_detail is found but leftDividerBottom is
    // not, control exits at the second check with id equal to R.id.leftDividerBottom.
    missingId: {
      id = R.id.btn_shipping_detail;
      MaterialButton btnShippingDetail = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShippingDetail == null) {
        break missingId;
      }

      id = R.id.leftDividerBottom;
      View leftDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (leftDividerBottom == null) {
        break missingId;
      }

      id = R.id.leftDividerTop;
      View leftDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (leftDividerTop == null) {
        break missingId;
      }

      // A cast rather than a lookup: a root that is not a RelativeLayout throws ClassCastException
      // here, but only after the three checks above have passed.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.order_cancel_request;
      MaterialButton orderCancelRequest = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (orderCancelRequest == null) {
        break missingId;
      }

      id = R.id.status_image;
      AppCompatImageView statusImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.tracking_city;
      TextView trackingCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trackingCity == null) {
        break missingId;
      }

      id = R.id.tracking_status_description;
      TextView trackingStatusDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trackingStatusDescription == null) {
        break missingId;
      }

      id = R.id.tracking_status_title;
      TextView trackingStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trackingStatusTitle == null) {
        break missingId;
      }

      id = R.id.tracking_time;
      TextView trackingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trackingTime == null) {
        break missingId;
      }

      return new TrackingShippingItemBinding((RelativeLayout) rootView, btnShippingDetail,
          leftDividerBottom, leftDividerTop, mainView, orderCancelRequest, statusImage, trackingCity,
          trackingStatusDescription, trackingStatusTitle, trackingTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
