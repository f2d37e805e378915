/*
 * Binds the row_base_subscription_payment_method layout, a RelativeLayout root holding cardImage,
 * editPayment, line1, line2 and nameLabel, to typed fields. inflate builds the tree and passes its
 * root to bind. bind checks the children in a fixed order and builds the binding only when every
 * one is found; otherwise it throws, naming the first missing id.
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
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class RowBaseSubscriptionPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final MaterialButton editPayment;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  /**
   * Refers to the root view itself, the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView nameLabel;

  private RowBaseSubscriptionPaymentMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView cardImage, @NonNull MaterialButton editPayment,
      @NonNull TextView line1, @NonNull TextView line2, @NonNull RelativeLayout mainView,
      @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.editPayment = editPayment;
    this.line1 = line1;
    this.line2 = line2;
    this.mainView = mainView;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBaseSubscriptionPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBaseSubscriptionPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but attachment is deferred, so root is the layout's
    // own top view rather than the parent, as bind requires.
    View root = inflater.inflate(R.layout.row_base_subscription_payment_method, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBaseSubscriptionPaymentMethodBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run card_image, edit_payment, line1, line2, then name_label, and only the first
      // absent id is reported even when several are missing.
      id = R.id.card_image;
      AppCompatImageView cardImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.edit_payment;
      MaterialButton editPayment = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (editPayment == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The root is cast only after four lookups succeed. So a root of the wrong type with a
      // missing card_image fails with the missing-view error, not a ClassCastException.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.name_label;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      return new RowBaseSubscriptionPaymentMethodBinding((RelativeLayout) rootView, cardImage,
          editPayment, line1, line2, mainView, nameLabel);
    }
    // Example: card_image and edit_payment are found but line1 is absent, so id is still the line1
    // id and the message ends in id/line1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
