/*
 * Binds the row_base_subscription_error_charge layout to typed fields. Either inflate overload
 * builds the view tree and hands its root to bind, which looks up each required child by id. Only
 * a complete set of views reaches the private constructor, so a built binding never holds a null
 * field, and a missing view ends in an exception.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class RowBaseSubscriptionErrorChargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton chargeNow;

  @NonNull
  public final TextView line1;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView nameLabel;

  private RowBaseSubscriptionErrorChargeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton chargeNow, @NonNull TextView line1, @NonNull RelativeLayout mainView,
      @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.chargeNow = chargeNow;
    this.line1 = line1;
    this.mainView = mainView;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBaseSubscriptionErrorChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBaseSubscriptionErrorChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from the parent yet still
    // return the layout's own root, which bind expects; attaching here would return the parent
    // instead.
    View root = inflater.inflate(R.layout.row_base_subscription_error_charge, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBaseSubscriptionErrorChargeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.charge_now;
      MaterialButton chargeNow = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (chargeNow == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.name_label;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      return new RowBaseSubscriptionErrorChargeBinding((RelativeLayout) rootView, chargeNow, line1,
          mainView, nameLabel);
    }
    // id still holds the lookup that failed. For example, with charge_now found but line1 absent,
    // the message names line1 in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
