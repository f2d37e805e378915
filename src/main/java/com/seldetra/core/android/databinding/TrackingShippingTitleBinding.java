/*
 * Wraps a tracking_shipping_title layout whose only required child is a MaterialButton with id
 * title, placed under a ConstraintLayout root. The inflate overloads pass their root to bind,
 * which casts it, finds the button, and builds the instance. mainView and rootView are the same
 * root object.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class TrackingShippingTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final MaterialButton title;

  /**
   * Private; only bind constructs instances, after the title button has been found.
   */
  private TrackingShippingTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainView, @NonNull MaterialButton title) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingShippingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingShippingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the layout root is returned. attachToParent true then attaches by
    // hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.tracking_shipping_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingShippingTitleBinding bind(@NonNull View rootView) {
    // This cast comes before the lookup, so a root of the wrong type throws ClassCastException
    // before the title check runs.
    ConstraintLayout mainView = (ConstraintLayout) rootView;

    int id = R.id.title;
    MaterialButton title = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
    // With a single required view there is no labelled block: the missing-view exception is thrown
    // in place.
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TrackingShippingTitleBinding((ConstraintLayout) rootView, mainView, title);
  }
}
