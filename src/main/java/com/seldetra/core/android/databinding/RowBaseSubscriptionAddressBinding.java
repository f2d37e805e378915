/*
 * Binds the row_base_subscription_address layout to an object whose final fields hold its child
 * views, so callers reach them without further lookups. Both inflate overloads build the view tree
 * and pass it to bind, which fetches sixteen child IDs in turn. bind stops at the first one that
 * is absent; if none is absent it calls the private constructor. The root RelativeLayout is kept
 * twice, as rootView behind getRoot and as mainViewSelectAddress. A missing child ends bind with a
 * NullPointerException that names its resource ID.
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

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class RowBaseSubscriptionAddressBinding implements ViewBinding {
  /**
   * The root of the bound layout; getRoot returns it, and mainViewSelectAddress refers to the same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * This is not a child lookup: bind assigns the root view itself here, so this field and getRoot
   * return one instance.
   */
  @NonNull
  public final RelativeLayout mainViewSelectAddress;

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

  @NonNull
  public final RelativeLayout selectBillingAddressLl;

  @NonNull
  public final RelativeLayout selectShippingAddressLl;

  @NonNull
  public final AppCompatImageView shippingRight;

  /**
   * Only bind calls this, after every argument has been found non-null, so each final field is set
   * once and stays non-null for the binding's whole life.
   */
  private RowBaseSubscriptionAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView baIcon, @NonNull TextView baLine1, @NonNull TextView baLine2,
      @NonNull TextView baLine3, @NonNull TextView baTitle,
      @NonNull AppCompatImageView billingRight, @NonNull View divider, @NonNull View divider2,
      @NonNull RelativeLayout mainViewSelectAddress, @NonNull AppCompatImageView saIcon,
      @NonNull TextView saLine1, @NonNull TextView saLine2, @NonNull TextView saLine3,
      @NonNull TextView saTitle, @NonNull RelativeLayout selectBillingAddressLl,
      @NonNull RelativeLayout selectShippingAddressLl, @NonNull AppCompatImageView shippingRight) {
    this.rootView = rootView;
    this.baIcon = baIcon;
    this.baLine1 = baLine1;
    this.baLine2 = baLine2;
    this.baLine3 = baLine3;
    this.baTitle = baTitle;
    this.billingRight = billingRight;
    this.divider = divider;
    this.divider2 = divider2;
    this.mainViewSelectAddress = mainViewSelectAddress;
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

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it.
   */
  @NonNull
  public static RowBaseSubscriptionAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout params are made for that container.
   * The root is attached here only when attachToParent is true, and parent must then be non-null
   * because addView is called on it.
   */
  @NonNull
  public static RowBaseSubscriptionAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_base_subscription_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout holding all sixteen IDs. The casts throw
   * ClassCastException if a found view, or the root, has another type.
   */
  @NonNull
  public static RowBaseSubscriptionAddressBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the child that was missing.
    int id;
    // Each break leaves this block early and falls through to the exception below; only a full run
    // reaches the return. For example, if ba_icon through divider2 are found but sa_icon is not,
    // id equals R.id.sa_icon at the break and the message names sa_icon.
    missingId: {
      id = R.id.ba_icon;
      AppCompatImageView baIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (baIcon == null) {
        break missingId;
      }

      id = R.id.ba_line1;
      TextView baLine1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baLine1 == null) {
        break missingId;
      }

      id = R.id.ba_line2;
      TextView baLine2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baLine2 == null) {
        break missingId;
      }

      id = R.id.ba_line3;
      TextView baLine3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baLine3 == null) {
        break missingId;
      }

      id = R.id.ba_title;
      TextView baTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baTitle == null) {
        break missingId;
      }

      id = R.id.billing_right;
      AppCompatImageView billingRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (billingRight == null) {
        break missingId;
      }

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

      // No lookup and no null check here: the cast root fills mainViewSelectAddress, so a root
      // that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout mainViewSelectAddress = (RelativeLayout) rootView;

      id = R.id.sa_icon;
      AppCompatImageView saIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (saIcon == null) {
        break missingId;
      }

      id = R.id.sa_line1;
      TextView saLine1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saLine1 == null) {
        break missingId;
      }

      id = R.id.sa_line2;
      TextView saLine2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saLine2 == null) {
        break missingId;
      }

      id = R.id.sa_line3;
      TextView saLine3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saLine3 == null) {
        break missingId;
      }

      id = R.id.sa_title;
      TextView saTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saTitle == null) {
        break missingId;
      }

      id = R.id.select_billing_address_ll;
      RelativeLayout selectBillingAddressLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectBillingAddressLl == null) {
        break missingId;
      }

      id = R.id.select_shipping_address_ll;
      RelativeLayout selectShippingAddressLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectShippingAddressLl == null) {
        break missingId;
      }

      id = R.id.shipping_right;
      AppCompatImageView shippingRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shippingRight == null) {
        break missingId;
      }

      return new RowBaseSubscriptionAddressBinding((RelativeLayout) rootView, baIcon, baLine1,
          baLine2, baLine3, baTitle, billingRight, divider, divider2, mainViewSelectAddress, saIcon,
          saLine1, saLine2, saLine3, saTitle, selectBillingAddressLl, selectShippingAddressLl,
          shippingRight);
    }
    // Converts the numeric ID into its resource name, in package:type/entry form, so the error
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
