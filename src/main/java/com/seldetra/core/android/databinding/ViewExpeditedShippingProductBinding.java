/*
 * Holds the ship image and the two text views of the view_expedited_shipping_product layout. The
 * layout has no root of its own and is inflated into a caller-supplied parent. After attaching the
 * content, inflate calls bind on that parent, which becomes the root. bind requires all three
 * views and throws, naming the first one that is missing.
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

import com.seldetra.core.android.R;

public final class ViewExpeditedShippingProductBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView shipImage;

  @NonNull
  public final TextView titleFrom;

  @NonNull
  public final TextView titleTime;

  private ViewExpeditedShippingProductBinding(@NonNull View rootView,
      @NonNull AppCompatImageView shipImage, @NonNull TextView titleFrom,
      @NonNull TextView titleTime) {
    this.rootView = rootView;
    this.shipImage = shipImage;
    this.titleFrom = titleFrom;
    this.titleTime = titleTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpeditedShippingProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the content must attach to it and bind must search it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the content; the return value is not needed
    // because parent is bound directly.
    inflater.inflate(R.layout.view_expedited_shipping_product, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewExpeditedShippingProductBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the view that was not found.
    int id;
    // Checks run as ship_image, title_from, then title_time. If ship_image and title_from are
    // present but title_time is absent, the block exits with id equal to R.id.title_time.
    missingId: {
      id = R.id.ship_image;
      AppCompatImageView shipImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shipImage == null) {
        break missingId;
      }

      id = R.id.title_from;
      TextView titleFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleFrom == null) {
        break missingId;
      }

      id = R.id.title_time;
      TextView titleTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTime == null) {
        break missingId;
      }

      return new ViewExpeditedShippingProductBinding(rootView, shipImage, titleFrom, titleTime);
    }
    // Only reached through a break. The failed id is rendered as its full resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
