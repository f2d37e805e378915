/*
 * Wraps the product_section_expedited_shipping layout: a LinearLayout root that holds one timer
 * view. inflate creates the tree, attaches it only on request, and passes it to bind. bind finds
 * the timer, casts the root and stores it twice, as rootView and as sectionNewReleaseMainView. A
 * missing timer is reported by resource name through a NullPointerException.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.releaseTimer.ExpeditedProductTimerView;

@SuppressWarnings("all")
public final class ProductSectionExpeditedShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpeditedProductTimerView productReleaseTimer;

  /**
   * Same object as rootView and getRoot, exposed as a public field.
   */
  @NonNull
  public final LinearLayout sectionNewReleaseMainView;

  private ProductSectionExpeditedShippingBinding(@NonNull LinearLayout rootView,
      @NonNull ExpeditedProductTimerView productReleaseTimer,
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
  public static ProductSectionExpeditedShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionExpeditedShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attachment follows below, and requesting it with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.product_section_expedited_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionExpeditedShippingBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.product_release_timer;
      // The lookup result is cast to the declared type on assignment, so a view with this id of
      // another class throws ClassCastException here rather than returning null.
      ExpeditedProductTimerView productReleaseTimer = ViewBindings.findChildViewById(rootView, id);
      if (productReleaseTimer == null) {
        break missingId;
      }

      // Runs only after the timer was found; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout sectionNewReleaseMainView = (LinearLayout) rootView;

      return new ProductSectionExpeditedShippingBinding((LinearLayout) rootView, productReleaseTimer,
          sectionNewReleaseMainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
