/*
 * Holds typed references to the four views of the large sales-token notification layout. The
 * inflate methods create the view tree and hand its root to bind, and bind can also be called on a
 * root inflated elsewhere. bind looks up each required child by ID and builds the object only if
 * all four exist; otherwise it throws, naming the first missing one.
 */
package com.seldetra.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.android.R;

/** A view binding class for the layout/notification_content_sales_token_large.xml layout file. */
public final class NotificationContentSalesTokenLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageTopLogo;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final TextView textTimer;

  private NotificationContentSalesTokenLargeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageLeft, @NonNull ImageView imageTopLogo, @NonNull TextView textMain,
      @NonNull TextView textTimer) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageTopLogo = imageTopLogo;
    this.textMain = textMain;
    this.textTimer = textTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationContentSalesTokenLargeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and then adds the root by hand, so parent still supplies
   * layout parameters while bind gets the inflated root rather than the parent; parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static NotificationContentSalesTokenLargeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_content_sales_token_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationContentSalesTokenLargeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this block with id still set to the ID just searched, so the
    // message below names that view; if image_left is found but image_top_logo is not, id holds
    // R.id.image_top_logo.
    missingId: {
      id = R.id.image_left;
      ImageView imageLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_top_logo;
      ImageView imageTopLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTopLogo == null) {
        break missingId;
      }

      id = R.id.text_main;
      TextView textMain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMain == null) {
        break missingId;
      }

      id = R.id.text_timer;
      TextView textTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new NotificationContentSalesTokenLargeBinding((LinearLayout) rootView, imageLeft,
          imageTopLogo, textMain, textTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
