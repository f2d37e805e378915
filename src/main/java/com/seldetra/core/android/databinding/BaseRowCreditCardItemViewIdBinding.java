/*
 * Holds typed references to a payment method row: an icon, a radio button and a title inside a
 * RelativeLayout. inflate builds the tree from the layout resource and passes it to bind. bind
 * looks up each child by ID in a fixed order and stops at the first absent one, throwing with that
 * ID's resource name. The row container field and getRoot return the same object.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class BaseRowCreditCardItemViewIdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainViewPaymentMethod;

  @NonNull
  public final AppCompatImageView paymentMethodIcon;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final TextView titlePayment;

  private BaseRowCreditCardItemViewIdBinding(@NonNull RelativeLayout rootView,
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
  public static BaseRowCreditCardItemViewIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowCreditCardItemViewIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the row's own root rather than the
    // parent, which bind needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.base_row_credit_card_item_view_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowCreditCardItemViewIdBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view ID.
    int id;
    missingId: {
      // No lookup is done for the container: it is the root view itself, so mainViewPaymentMethod
      // and rootView refer to the same RelativeLayout.
      RelativeLayout mainViewPaymentMethod = (RelativeLayout) rootView;

      // id is overwritten before each lookup so that, after a break, it names the view that was
      // missing. For example, if radio_btn is absent, the icon was already found, title_payment is
      // never searched, and the message ends with radio_btn.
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

      return new BaseRowCreditCardItemViewIdBinding((RelativeLayout) rootView,
          mainViewPaymentMethod, paymentMethodIcon, radioBtn, titlePayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
