/*
 * Wraps a layout whose root is a LinearLayout and exposes seven TextViews plus the root as typed
 * fields. Both inflate overloads inflate the layout and pass the root to bind. bind looks up each
 * required view by id, then either builds the binding or throws with the resource name of the
 * first id it failed to find. getRoot and mainView return the same root object.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldetra.core.android.R;

/**
 * Binds base_row_cart_shipping_address.
 */
public final class BaseRowCartShippingAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView addressBookTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView addressLine1;

  @NonNull
  public final TextView addressLine2;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView phone;

  /**
   * Private, so every instance comes from bind, after all seven lookups have succeeded.
   */
  private BaseRowCartShippingAddressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainView, @NonNull TextView addressBookTitle, @NonNull TextView name, @NonNull TextView addressLine1, @NonNull TextView addressLine2, @NonNull TextView city, @NonNull TextView country, @NonNull TextView phone) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.addressBookTitle = addressBookTitle;
    this.name = name;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.city = city;
    this.country = country;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowCartShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowCartShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's root and never the parent. The
    // parent only supplies LayoutParams, and attaching happens below when asked for.
    View root = inflater.inflate(R.layout.base_row_cart_shipping_address, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowCartShippingAddressBinding bind(@NonNull View rootView) {
    // Each lookup sets id before it searches, so a break leaves id naming the view that was just
    // found missing.
    int id;
    missingId: {
      // The root serves as mainView without a lookup. A root of any other type throws
      // ClassCastException here, before any id is checked.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.address_book_title;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // A view of another class under this id fails the assignment with ClassCastException.
      TextView addressBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressBookTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.address_line_1;
      TextView addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.address_line_2;
      TextView addressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new BaseRowCartShippingAddressBinding((LinearLayout) rootView, mainView, addressBookTitle, name, addressLine1, addressLine2, city, country, phone);
    }
    // Reached only through a break. For example, if address_line_1 is absent, the
    // address_book_title and name lookups pass, id holds R.id.address_line_1, and the message ends
    // with a name of the form package:id/address_line_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
