/*
 * Binds the new-release section layout, a LinearLayout root wrapping a ProductReleaseTimerView, to
 * typed references. inflate creates the view tree and passes its root to bind, which requires the
 * timer child and reuses the root itself as the section view.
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
import com.seldetra.core.android.base_ui.customView.releaseTimer.ProductReleaseTimerView;

public final class ProductSectionNewReleaseTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductReleaseTimerView productReleaseTimer;

  /**
   * Refers to the same LinearLayout that rootView and getRoot return.
   */
  @NonNull
  public final LinearLayout sectionNewReleaseMainView;

  private ProductSectionNewReleaseTimerBinding(@NonNull LinearLayout rootView,
      @NonNull ProductReleaseTimerView productReleaseTimer,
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
  public static ProductSectionNewReleaseTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root detached, so the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionNewReleaseTimerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_section_new_release_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionNewReleaseTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.product_release_timer;
      // The cast assumes the view with this id is a ProductReleaseTimerView; a mismatched type
      // fails with ClassCastException, not with the missing-view message.
      ProductReleaseTimerView productReleaseTimer =
          (ProductReleaseTimerView) ViewBindings.findChildViewById(rootView, id);
      if (productReleaseTimer == null) {
        break missingId;
      }

      LinearLayout sectionNewReleaseMainView = (LinearLayout) rootView;

      return new ProductSectionNewReleaseTimerBinding((LinearLayout) rootView, productReleaseTimer,
          sectionNewReleaseMainView);
    }
    // This is reached only when the timer lookup returned null, so the message always names
    // product_release_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
