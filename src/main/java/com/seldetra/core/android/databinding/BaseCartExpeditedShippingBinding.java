/*
 * Binds the base_cart_expedited_shipping layout, whose LinearLayout root also serves as
 * sectionNewReleaseMainView and which holds one required ExpeditedShippingTimerView child. inflate
 * builds the tree and passes it to bind. bind finds the timer by id, casts the root and hands both
 * to the private constructor, or throws if the timer is absent.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.releaseTimer.ExpeditedShippingTimerView;

public final class BaseCartExpeditedShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpeditedShippingTimerView productReleaseTimer;

  /**
   * The same object as rootView: bind fills it from the root cast rather than from a lookup, so
   * two fields name one view.
   */
  @NonNull
  public final LinearLayout sectionNewReleaseMainView;

  private BaseCartExpeditedShippingBinding(@NonNull LinearLayout rootView,
      @NonNull ExpeditedShippingTimerView productReleaseTimer,
      @NonNull LinearLayout sectionNewReleaseMainView) {
    this.rootView = rootView;
    this.productReleaseTimer = productReleaseTimer;
    this.sectionNewReleaseMainView = sectionNewReleaseMainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCartExpeditedShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCartExpeditedShippingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_cart_expedited_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCartExpeditedShippingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.product_release_timer;
      ExpeditedShippingTimerView productReleaseTimer =
          (ExpeditedShippingTimerView) ViewBindings.findChildViewById(rootView, id);
      if (productReleaseTimer == null) {
        break missingId;
      }

      // Needs no lookup or null check, since rootView is non-null and is itself this view; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout sectionNewReleaseMainView = (LinearLayout) rootView;

      return new BaseCartExpeditedShippingBinding((LinearLayout) rootView, productReleaseTimer,
          sectionNewReleaseMainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
