/*
 * Holds typed references to the main and timer text views of the small sales-token notification
 * layout. Callers get an instance from inflate, which inflates the layout and passes the root to
 * bind, or from bind on an existing root. bind requires both views and throws if either is absent.
 */
package com.seldetra.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.android.R;

/** A view binding class for the layout/notification_content_sales_token_small.xml layout file. */
public final class NotificationContentSalesTokenSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final TextView textTimer;

  private NotificationContentSalesTokenSmallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textMain, @NonNull TextView textTimer) {
    this.rootView = rootView;
    this.textMain = textMain;
    this.textTimer = textTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationContentSalesTokenSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationContentSalesTokenSmallBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation so that bind sees the layout's own root; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.notification_content_sales_token_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationContentSalesTokenSmallBinding bind(@NonNull View rootView) {
    int id;
    // text_main is checked before text_timer, so when both are missing the exception reports
    // text_main.
    missingId: {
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

      return new NotificationContentSalesTokenSmallBinding((LinearLayout) rootView, textMain,
          textTimer);
    }
    // getResourceName turns the integer ID into its full resource name for the message, and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
