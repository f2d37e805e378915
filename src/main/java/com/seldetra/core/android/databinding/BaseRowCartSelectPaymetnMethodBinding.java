/*
 * Binds the base_row_cart_select_paymetn_method layout, a RelativeLayout row with an icon, a
 * RadioButton and a title, to typed fields. Both inflate overloads create the view tree and pass
 * it to bind, which casts the root and then looks up three child ids in order. The first id not
 * found ends the lookups and is named in a NullPointerException.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldetra.core.android.R;

public final class BaseRowCartSelectPaymetnMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; taken by casting the root, not by id.
   */
  @NonNull
  public final RelativeLayout mainViewPaymentMethod;

  @NonNull
  public final AppCompatImageView paymentMethodIcon;

  /**
   * The layout must declare radio_btn as a RadioButton, or assigning the lookup result throws
   * ClassCastException.
   */
  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final TextView titlePayment;

  private BaseRowCartSelectPaymetnMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainViewPaymentMethod,
      @NonNull AppCompatImageView paymentMethodIcon, @NonNull RadioButton radioBtn,
      @NonNull TextView titlePayment) {
    this.rootView = rootView;
    this.mainViewPaymentMethod = mainViewPaymentMethod;
    this.paymentMethodIcon = paymentMethodIcon;
    this.radioBtn = radioBtn;
    this.titlePayment = titlePayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowCartSelectPaymetnMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowCartSelectPaymetnMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added below, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.base_row_cart_select_paymetn_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowCartSelectPaymetnMethodBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Cast before any lookup: a root of another type throws ClassCastException, not the
      // missing-id exception.
      RelativeLayout mainViewPaymentMethod = (RelativeLayout) rootView;

      // id is set before each lookup so the exception can report the failing id.
      id = R.id.payment_method_icon;
      AppCompatImageView paymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.radio_btn;
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.title_payment;
      TextView titlePayment = ViewBindings.findChildViewById(rootView, id);
      if (titlePayment == null) {
        break missingId;
      }

      // All three lookups succeeded, so every field of the new binding is non-null.
      return new BaseRowCartSelectPaymetnMethodBinding((RelativeLayout) rootView,
          mainViewPaymentMethod, paymentMethodIcon, radioBtn, titlePayment);
    }
    // Reports only the first missing id: with the icon and title both missing, only
    // payment_method_icon is named.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
