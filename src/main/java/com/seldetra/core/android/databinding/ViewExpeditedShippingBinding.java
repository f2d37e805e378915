/*
 * Binds the single title_time text view of the view_expedited_shipping layout. The layout is
 * inflated straight into a required parent, which then acts as the root. inflate attaches the
 * layout content to the parent and binds the parent. bind throws with the resource name if
 * title_time cannot be found.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

public final class ViewExpeditedShippingBinding implements ViewBinding {
  /**
   * The parent supplied to inflate, or the view given to bind, and not a view created by this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleTime;

  private ViewExpeditedShippingBinding(@NonNull View rootView, @NonNull TextView titleTime) {
    this.rootView = rootView;
    this.titleTime = titleTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpeditedShippingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null because it receives the inflated content and becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout content to parent; bind then searches parent's children for title_time.
    inflater.inflate(R.layout.view_expedited_shipping, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewExpeditedShippingBinding bind(@NonNull View rootView) {
    int id = R.id.title_time;
    TextView titleTime = (TextView) ViewBindings.findChildViewById(rootView, id);
    // A single lookup needs no labelled block: the exception is built and thrown right here.
    if (titleTime == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewExpeditedShippingBinding(rootView, titleTime);
  }
}
