/*
 * Binds the base_row_address_book_item layout: a ConstraintLayout root with title, address, city,
 * country, status, name and phone text views, delete and edit buttons, and two plain dividers.
 * bind resolves all twelve children in a fixed order and hands them to the private constructor.
 * The first null lookup aborts with a NullPointerException carrying that view's resource name, so
 * a partly filled holder is never returned. inflate creates the tree from the layout and runs the
 * same bind path.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class BaseRowAddressBookItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressBookTitle;

  @NonNull
  public final TextView addressLine1;

  @NonNull
  public final TextView addressLine2;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonEdit;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView defaultStatus;

  /**
   * Typed as plain View because bind keeps whatever view carries R.id.divider without casting it,
   * so any widget class is accepted at this id; divider2 works the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private BaseRowAddressBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressBookTitle, @NonNull TextView addressLine1,
      @NonNull TextView addressLine2, @NonNull MaterialButton buttonDelete,
      @NonNull MaterialButton buttonEdit, @NonNull TextView city, @NonNull TextView country,
      @NonNull TextView defaultStatus, @NonNull View divider, @NonNull View divider2,
      @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.addressBookTitle = addressBookTitle;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.city = city;
    this.country = country;
    this.defaultStatus = defaultStatus;
    this.divider = divider;
    this.divider2 = divider2;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowAddressBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowAddressBookItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only on request. A null parent with
    // attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.base_row_address_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BaseRowAddressBookItemBinding.bind(root);
  }

  @NonNull
  public static BaseRowAddressBookItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last assignment survives the break and
    // can be read after the block.
    int id;
    // Lookups follow the field order. For example, with both city and phone missing, the break
    // after the city check fires first and the message names city, not phone.
    missingId: {
      id = R.id.address_book_title;
      TextView addressBookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressBookTitle == null) {
        break missingId;
      }

      id = R.id.address_line_1;
      TextView addressLine1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.address_line_2;
      TextView addressLine2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }

      id = R.id.button_delete;
      MaterialButton buttonDelete = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_edit;
      MaterialButton buttonEdit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.default_status;
      TextView defaultStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (defaultStatus == null) {
        break missingId;
      }

      id = R.id.divider;
      // Unlike the text views, this lookup has no cast, so a different widget type at this id
      // cannot raise a ClassCastException.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout passes all twelve
      // lookups and then throws a ClassCastException instead of the missing-view error.
      return new BaseRowAddressBookItemBinding((ConstraintLayout) rootView, addressBookTitle,
          addressLine1, addressLine2, buttonDelete, buttonEdit, city, country, defaultStatus,
          divider, divider2, name, phone);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
