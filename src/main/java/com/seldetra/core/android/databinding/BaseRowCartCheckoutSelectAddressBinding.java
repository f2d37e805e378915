/*
 * Binds the base_row_cart_checkout_select_address layout to typed fields: a RelativeLayout root
 * with a shipping section and a billing section, each with an icon, a title, three text lines, a
 * trailing image and a RelativeLayout container, plus a billing checkbox, an order billing title
 * and two dividers. inflate builds the view tree and passes it to bind, which casts the root and
 * then looks up eighteen child ids one by one. Lookups follow the alphabetical order of the field
 * names, and the first id not found ends the search with a NullPointerException naming it.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldetra.core.android.R;

public final class BaseRowCartCheckoutSelectAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ba fields hold the billing section's views, the sa fields the shipping section's matching
   * views.
   */
  @NonNull
  public final AppCompatImageView baIcon;

  @NonNull
  public final TextView baLine1;

  @NonNull
  public final TextView baLine2;

  @NonNull
  public final TextView baLine3;

  @NonNull
  public final TextView baTitle;

  @NonNull
  public final AppCompatImageView billingRight;

  /**
   * Must be a CheckBox in the layout; assigning a view of another type throws ClassCastException
   * in bind.
   */
  @NonNull
  public final CheckBox checkboxBilling;

  /**
   * Typed as plain View, so the layout may use any view class for both dividers.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * The root itself, stored again under this name; bind casts rather than looks it up.
   */
  @NonNull
  public final RelativeLayout mainViewSelectAddress;

  @NonNull
  public final TextView orderBillingTitle;

  @NonNull
  public final AppCompatImageView saIcon;

  @NonNull
  public final TextView saLine1;

  @NonNull
  public final TextView saLine2;

  @NonNull
  public final TextView saLine3;

  @NonNull
  public final TextView saTitle;

  /**
   * The lookup result is assigned to RelativeLayout, so the layout must declare this container
   * with that class or a subclass.
   */
  @NonNull
  public final RelativeLayout selectBillingAddressLl;

  @NonNull
  public final RelativeLayout selectShippingAddressLl;

  @NonNull
  public final AppCompatImageView shippingRight;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private BaseRowCartCheckoutSelectAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView baIcon, @NonNull TextView baLine1, @NonNull TextView baLine2,
      @NonNull TextView baLine3, @NonNull TextView baTitle, @NonNull AppCompatImageView billingRight,
      @NonNull CheckBox checkboxBilling, @NonNull View divider, @NonNull View divider2,
      @NonNull RelativeLayout mainViewSelectAddress, @NonNull TextView orderBillingTitle,
      @NonNull AppCompatImageView saIcon, @NonNull TextView saLine1, @NonNull TextView saLine2,
      @NonNull TextView saLine3, @NonNull TextView saTitle,
      @NonNull RelativeLayout selectBillingAddressLl,
      @NonNull RelativeLayout selectShippingAddressLl,
      @NonNull AppCompatImageView shippingRight) {
    this.rootView = rootView;
    this.baIcon = baIcon;
    this.baLine1 = baLine1;
    this.baLine2 = baLine2;
    this.baLine3 = baLine3;
    this.baTitle = baTitle;
    this.billingRight = billingRight;
    this.checkboxBilling = checkboxBilling;
    this.divider = divider;
    this.divider2 = divider2;
    this.mainViewSelectAddress = mainViewSelectAddress;
    this.orderBillingTitle = orderBillingTitle;
    this.saIcon = saIcon;
    this.saLine1 = saLine1;
    this.saLine2 = saLine2;
    this.saLine3 = saLine3;
    this.saTitle = saTitle;
    this.selectBillingAddressLl = selectBillingAddressLl;
    this.selectShippingAddressLl = selectShippingAddressLl;
    this.shippingRight = shippingRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowCartCheckoutSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowCartCheckoutSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching happens below, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.base_row_cart_checkout_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowCartCheckoutSelectAddressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so the exception below can name whichever id failed.
      id = R.id.ba_icon;
      AppCompatImageView baIcon = ViewBindings.findChildViewById(rootView, id);
      if (baIcon == null) {
        break missingId;
      }

      id = R.id.ba_line1;
      TextView baLine1 = ViewBindings.findChildViewById(rootView, id);
      if (baLine1 == null) {
        break missingId;
      }

      id = R.id.ba_line2;
      TextView baLine2 = ViewBindings.findChildViewById(rootView, id);
      if (baLine2 == null) {
        break missingId;
      }

      id = R.id.ba_line3;
      TextView baLine3 = ViewBindings.findChildViewById(rootView, id);
      if (baLine3 == null) {
        break missingId;
      }

      id = R.id.ba_title;
      TextView baTitle = ViewBindings.findChildViewById(rootView, id);
      if (baTitle == null) {
        break missingId;
      }

      id = R.id.billing_right;
      AppCompatImageView billingRight = ViewBindings.findChildViewById(rootView, id);
      if (billingRight == null) {
        break missingId;
      }

      id = R.id.checkbox_billing;
      CheckBox checkboxBilling = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBilling == null) {
        break missingId;
      }

      // The two dividers are distinct ids; a layout holding only one of them fails at divider2.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Placed between divider2 and order_billing_title in the alphabetical sequence; a root that
      // is not a RelativeLayout throws ClassCastException here, after the first nine lookups have
      // already succeeded.
      RelativeLayout mainViewSelectAddress = (RelativeLayout) rootView;

      id = R.id.order_billing_title;
      TextView orderBillingTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderBillingTitle == null) {
        break missingId;
      }

      id = R.id.sa_icon;
      AppCompatImageView saIcon = ViewBindings.findChildViewById(rootView, id);
      if (saIcon == null) {
        break missingId;
      }

      id = R.id.sa_line1;
      TextView saLine1 = ViewBindings.findChildViewById(rootView, id);
      if (saLine1 == null) {
        break missingId;
      }

      id = R.id.sa_line2;
      TextView saLine2 = ViewBindings.findChildViewById(rootView, id);
      if (saLine2 == null) {
        break missingId;
      }

      id = R.id.sa_line3;
      TextView saLine3 = ViewBindings.findChildViewById(rootView, id);
      if (saLine3 == null) {
        break missingId;
      }

      id = R.id.sa_title;
      TextView saTitle = ViewBindings.findChildViewById(rootView, id);
      if (saTitle == null) {
        break missingId;
      }

      // Looked up by id like any other child, since findChildViewById searches the whole tree
      // below the root.
      id = R.id.select_billing_address_ll;
      RelativeLayout selectBillingAddressLl = ViewBindings.findChildViewById(rootView, id);
      if (selectBillingAddressLl == null) {
        break missingId;
      }

      id = R.id.select_shipping_address_ll;
      RelativeLayout selectShippingAddressLl = ViewBindings.findChildViewById(rootView, id);
      if (selectShippingAddressLl == null) {
        break missingId;
      }

      id = R.id.shipping_right;
      AppCompatImageView shippingRight = ViewBindings.findChildViewById(rootView, id);
      if (shippingRight == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, in the same order as the
      // constructor's parameters.
      return new BaseRowCartCheckoutSelectAddressBinding((RelativeLayout) rootView, baIcon, baLine1,
          baLine2, baLine3, baTitle, billingRight, checkboxBilling, divider, divider2,
          mainViewSelectAddress, orderBillingTitle, saIcon, saLine1, saLine2, saLine3, saTitle,
          selectBillingAddressLl, selectShippingAddressLl, shippingRight);
    }
    // Only the first missing id is named: if ba_line2 and sa_title are both absent, the message
    // reports ba_line2 and sa_title is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
