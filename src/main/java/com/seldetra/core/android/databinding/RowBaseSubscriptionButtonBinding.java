/*
 * Binds the row_base_subscription_button layout, whose root LinearLayout holds two MaterialButtons
 * found by ID. inflate builds the tree and calls bind, which looks up small_center_button and then
 * wrap_button. bind throws a NullPointerException naming the first one that is absent, and
 * otherwise builds the binding; totalsLl is the root itself, not a child.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class RowBaseSubscriptionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton smallCenterButton;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout totalsLl;

  @NonNull
  public final MaterialButton wrapButton;

  private RowBaseSubscriptionButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton smallCenterButton, @NonNull LinearLayout totalsLl,
      @NonNull MaterialButton wrapButton) {
    this.rootView = rootView;
    this.smallCenterButton = smallCenterButton;
    this.totalsLl = totalsLl;
    this.wrapButton = wrapButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBaseSubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent to get its layout params, but attaches only when attachToParent is
   * true, and that case requires a non-null parent.
   */
  @NonNull
  public static RowBaseSubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_base_subscription_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBaseSubscriptionButtonBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it on the missing child. If wrap_button
    // alone is absent, the message names wrap_button.
    missingId: {
      id = R.id.small_center_button;
      MaterialButton smallCenterButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (smallCenterButton == null) {
        break missingId;
      }

      LinearLayout totalsLl = (LinearLayout) rootView;

      id = R.id.wrap_button;
      MaterialButton wrapButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (wrapButton == null) {
        break missingId;
      }

      return new RowBaseSubscriptionButtonBinding((LinearLayout) rootView, smallCenterButton,
          totalsLl, wrapButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
