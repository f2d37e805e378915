/*
 * Binds a tracking_shipping_pickup_store layout, exposing a divider, a store image and four text
 * views under a ConstraintLayout root. Both inflate paths pass through bind. bind looks up each
 * required child in field order and throws a NullPointerException naming the first one it cannot
 * find. mainView is the root itself and is not found by a lookup, so it and rootView always hold
 * the same object.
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

import com.seldetra.core.android.R;

public final class TrackingShippingPickupStoreBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to mainView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView rowLocatorAddress;

  @NonNull
  public final TextView rowLocatorName;

  @NonNull
  public final AppCompatImageView rowLocatorStoreImage;

  @NonNull
  public final TextView rowLocatorTime;

  @NonNull
  public final TextView tvSeeRequirements;

  /**
   * Private, so callers must go through bind or inflate, both of which confirm every view before
   * construction.
   */
  private TrackingShippingPickupStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout mainView,
      @NonNull TextView rowLocatorAddress, @NonNull TextView rowLocatorName,
      @NonNull AppCompatImageView rowLocatorStoreImage, @NonNull TextView rowLocatorTime,
      @NonNull TextView tvSeeRequirements) {
    this.rootView = rootView;
    this.divider = divider;
    this.mainView = mainView;
    this.rowLocatorAddress = rowLocatorAddress;
    this.rowLocatorName = rowLocatorName;
    this.rowLocatorStoreImage = rowLocatorStoreImage;
    this.rowLocatorTime = rowLocatorTime;
    this.tvSeeRequirements = tvSeeRequirements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingShippingPickupStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingShippingPickupStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is supplied, so the return value is the layout root.
    // The parent only informs layout params, and attaching happens in the addView step below.
    View root = inflater.inflate(R.layout.tracking_shipping_pickup_store, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingShippingPickupStoreBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is the one reported if the block is left
    // early.
    int id;
    // Lookups run in field order and the first missing view ends the block. If, say, divider and
    // row_locator_address exist but row_locator_name does not, the exit happens with id equal to
    // R.id.row_locator_name.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast directly. A root of another type fails with ClassCastException after the
      // divider check.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.row_locator_address;
      TextView rowLocatorAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorAddress == null) {
        break missingId;
      }

      id = R.id.row_locator_name;
      TextView rowLocatorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorName == null) {
        break missingId;
      }

      id = R.id.row_locator_store_image;
      AppCompatImageView rowLocatorStoreImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorStoreImage == null) {
        break missingId;
      }

      id = R.id.row_locator_time;
      TextView rowLocatorTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorTime == null) {
        break missingId;
      }

      id = R.id.tv_see_requirements;
      TextView tvSeeRequirements = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeRequirements == null) {
        break missingId;
      }

      return new TrackingShippingPickupStoreBinding((ConstraintLayout) rootView, divider, mainView,
          rowLocatorAddress, rowLocatorName, rowLocatorStoreImage, rowLocatorTime,
          tvSeeRequirements);
    }
    // Only reached by a break. The numeric id is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
