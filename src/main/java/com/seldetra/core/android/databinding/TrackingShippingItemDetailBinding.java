/*
 * Gives typed access to the views of a tracking_shipping_item_detail layout: a button, a divider
 * and five text views under a ConstraintLayout root. Both inflate overloads pass the inflated root
 * to bind. bind checks the required children one at a time and fails with the name of the first
 * one that is missing. The private constructor only receives views that have already been found,
 * and mainView and rootView end up as the same ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class TrackingShippingItemDetailBinding implements ViewBinding {
  /**
   * Same object as mainView; both are the root view cast by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShippingDetail;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trackDate;

  @NonNull
  public final TextView trackEta;

  @NonNull
  public final TextView trackNumber;

  @NonNull
  public final TextView trackStatus;

  /**
   * Only bind calls this, so each field is non-null by the time an instance exists.
   */
  private TrackingShippingItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnShippingDetail, @NonNull View divider,
      @NonNull ConstraintLayout mainView, @NonNull TextView title, @NonNull TextView trackDate,
      @NonNull TextView trackEta, @NonNull TextView trackNumber, @NonNull TextView trackStatus) {
    this.rootView = rootView;
    this.btnShippingDetail = btnShippingDetail;
    this.divider = divider;
    this.mainView = mainView;
    this.title = title;
    this.trackDate = trackDate;
    this.trackEta = trackEta;
    this.trackNumber = trackNumber;
    this.trackStatus = trackStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingShippingItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching, which leaves the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingShippingItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params, because attach is passed as
    // false. When attachToParent is true, the explicit addView below does the attaching and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.tracking_shipping_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingShippingItemDetailBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the failure message can name the id that was not found.
    int id;
    // Each failed lookup breaks out of this block. The return at its end is reached only when
    // divider, title, track_date, track_eta, track_number, track_status and the button all exist.
    missingId: {
      id = R.id.btn_shipping_detail;
      MaterialButton btnShippingDetail = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShippingDetail == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other type throws ClassCastException once the
      // button and divider checks have passed.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.track_date;
      TextView trackDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trackDate == null) {
        break missingId;
      }

      id = R.id.track_eta;
      TextView trackEta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trackEta == null) {
        break missingId;
      }

      id = R.id.track_number;
      TextView trackNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trackNumber == null) {
        break missingId;
      }

      id = R.id.track_status;
      TextView trackStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trackStatus == null) {
        break missingId;
      }

      return new TrackingShippingItemDetailBinding((ConstraintLayout) rootView, btnShippingDetail,
          divider, mainView, title, trackDate, trackEta, trackNumber, trackStatus);
    }
    // Runs only after a break; id still holds the failed lookup, so for a missing track_eta the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
