/*
 * Gives typed access to a shipping method row under one RelativeLayout: a radio button, titles for
 * the method and carrier, an amount, a pickup status, an error text and a store pick button.
 * inflate creates the row from its layout and passes it to bind. bind checks seven child IDs one
 * after another and builds the holder only when all of them exist. The first absent ID aborts the
 * search and is reported in a NullPointerException. The mainView field is the root view itself, so
 * getRoot and mainView return the same object.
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

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class BaseRowSelectShippingMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final MaterialButton btnPickYourStore;

  @NonNull
  public final TextView carrierTitle;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView methodPickupStatus;

  @NonNull
  public final TextView methodTitle;

  @NonNull
  public final RadioButton radioBtn;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * field for null.
   */
  private BaseRowSelectShippingMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amount, @NonNull MaterialButton btnPickYourStore,
      @NonNull TextView carrierTitle, @NonNull TextView errorText, @NonNull RelativeLayout mainView,
      @NonNull TextView methodPickupStatus, @NonNull TextView methodTitle,
      @NonNull RadioButton radioBtn) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnPickYourStore = btnPickYourStore;
    this.carrierTitle = carrierTitle;
    this.errorText = errorText;
    this.mainView = mainView;
    this.methodPickupStatus = methodPickupStatus;
    this.methodTitle = methodTitle;
    this.radioBtn = radioBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowSelectShippingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowSelectShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row root instead of the parent; attachment,
    // if asked for, is done just after by addView.
    View root = inflater.inflate(R.layout.base_row_select_shipping_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowSelectShippingMethodBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view ID.
    int id;
    missingId: {
      // Lookups run in field order, amount first and radio_btn last. If both carrier_title and
      // error_text were missing, only carrier_title would be reported, because the break happens
      // before error_text is searched.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_pick_your_store;
      MaterialButton btnPickYourStore = ViewBindings.findChildViewById(rootView, id);
      if (btnPickYourStore == null) {
        break missingId;
      }

      id = R.id.carrier_title;
      TextView carrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (carrierTitle == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Taken from rootView rather than searched, so this step cannot fail and leaves id
      // unchanged.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.method_pickup_status;
      TextView methodPickupStatus = ViewBindings.findChildViewById(rootView, id);
      if (methodPickupStatus == null) {
        break missingId;
      }

      id = R.id.method_title;
      TextView methodTitle = ViewBindings.findChildViewById(rootView, id);
      if (methodTitle == null) {
        break missingId;
      }

      id = R.id.radio_btn;
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; a root of another
      // type passed to bind throws ClassCastException.
      return new BaseRowSelectShippingMethodBinding((RelativeLayout) rootView, amount,
          btnPickYourStore, carrierTitle, errorText, mainView, methodPickupStatus, methodTitle,
          radioBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
