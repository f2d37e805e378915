/*
 * Binds the shipping order title layout: its LinearLayout root plus six children, two ImageViews
 * and four TextViews. inflate creates the layout and hands its root to bind. bind looks up each
 * child by id in order and builds the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

public final class ShippingOrderTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final TextView eta;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trackingNumberValue;

  private ShippingOrderTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView copyButton, @NonNull TextView eta,
      @NonNull LinearLayout mainView, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView trackingNumberValue) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.copyButton = copyButton;
    this.eta = eta;
    this.mainView = mainView;
    this.subtitle = subtitle;
    this.title = title;
    this.trackingNumberValue = trackingNumberValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingOrderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingOrderTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. The root is attached below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.shipping_order_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingOrderTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup exits this block with id still set to that child, so the statements after
    // the block run only on failure.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.copy_button;
      ImageView copyButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.eta;
      TextView eta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eta == null) {
        break missingId;
      }

      // mainView is taken from the root between lookups. Its position does not change which id is
      // reported, because it never breaks.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tracking_number_value;
      TextView trackingNumberValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberValue == null) {
        break missingId;
      }

      return new ShippingOrderTitleBinding((LinearLayout) rootView, closeButton, copyButton, eta,
          mainView, subtitle, title, trackingNumberValue);
    }
    // For example, with copy_button absent: close_button succeeds, id becomes R.id.copy_button,
    // the lookup returns null, and the message names id/copy_button. eta and the later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
