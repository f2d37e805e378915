/*
 * Binds the views of the base_store_order_total layout. The root is a RelativeLayout that holds
 * title and value TextView pairs for an order's subtotal, discount, gift cards, reward points,
 * shipping, store credit, tax, date, number and total. Callers either use an inflate overload,
 * which passes the new root to bind, or call bind on a root they already hold. bind resolves each
 * child by id and throws on the first absent one, so a returned binding has every field set to a
 * view from the same tree.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

/**
 * Instances come only from bind, since the constructor is private. All fields are final, so one
 * binding stays tied to one view tree for its lifetime.
 */
public final class BaseStoreOrderTotalBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. bind also stores this same object in
   * totalsLl.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each TextView field from here to orderTotalValue is found by bind under the id whose
   * snake-case form matches the field name; for example, cartDiscountTitle is found under
   * R.id.cart_discount_title.
   */
  @NonNull
  public final TextView cartDiscountTitle;

  @NonNull
  public final TextView cartDiscountValue;

  @NonNull
  public final TextView cartGiftCardsTitle;

  @NonNull
  public final TextView cartGiftCardsValue;

  @NonNull
  public final TextView cartRewardPointTitle;

  @NonNull
  public final TextView cartRewardPointValue;

  @NonNull
  public final TextView cartShippingTitle;

  @NonNull
  public final TextView cartShippingValue;

  @NonNull
  public final TextView cartStoreCreditTitle;

  @NonNull
  public final TextView cartStoreCreditValue;

  @NonNull
  public final TextView cartSubtotalTitle;

  @NonNull
  public final TextView cartSubtotalValue;

  @NonNull
  public final TextView cartTaxTitle;

  @NonNull
  public final TextView cartTaxValue;

  @NonNull
  public final TextView orderDateTitle;

  @NonNull
  public final TextView orderDateValue;

  @NonNull
  public final TextView orderNumberTitle;

  @NonNull
  public final TextView orderNumberValue;

  @NonNull
  public final TextView orderTotalTitle;

  @NonNull
  public final TextView orderTotalValue;

  /**
   * This field is not looked up by id. bind casts the root view itself into it, so totalsLl and
   * getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout totalsLl;

  /**
   * Only stores views that bind has already resolved and checked. The constructor does no checking
   * of its own, so the non-null guarantee rests on bind.
   */
  private BaseStoreOrderTotalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cartDiscountTitle, @NonNull TextView cartDiscountValue,
      @NonNull TextView cartGiftCardsTitle, @NonNull TextView cartGiftCardsValue,
      @NonNull TextView cartRewardPointTitle, @NonNull TextView cartRewardPointValue,
      @NonNull TextView cartShippingTitle, @NonNull TextView cartShippingValue,
      @NonNull TextView cartStoreCreditTitle, @NonNull TextView cartStoreCreditValue,
      @NonNull TextView cartSubtotalTitle, @NonNull TextView cartSubtotalValue,
      @NonNull TextView cartTaxTitle, @NonNull TextView cartTaxValue,
      @NonNull TextView orderDateTitle, @NonNull TextView orderDateValue,
      @NonNull TextView orderNumberTitle, @NonNull TextView orderNumberValue,
      @NonNull TextView orderTotalTitle, @NonNull TextView orderTotalValue,
      @NonNull RelativeLayout totalsLl) {
    this.rootView = rootView;
    this.cartDiscountTitle = cartDiscountTitle;
    this.cartDiscountValue = cartDiscountValue;
    this.cartGiftCardsTitle = cartGiftCardsTitle;
    this.cartGiftCardsValue = cartGiftCardsValue;
    this.cartRewardPointTitle = cartRewardPointTitle;
    this.cartRewardPointValue = cartRewardPointValue;
    this.cartShippingTitle = cartShippingTitle;
    this.cartShippingValue = cartShippingValue;
    this.cartStoreCreditTitle = cartStoreCreditTitle;
    this.cartStoreCreditValue = cartStoreCreditValue;
    this.cartSubtotalTitle = cartSubtotalTitle;
    this.cartSubtotalValue = cartSubtotalValue;
    this.cartTaxTitle = cartTaxTitle;
    this.cartTaxValue = cartTaxValue;
    this.orderDateTitle = orderDateTitle;
    this.orderDateValue = orderDateValue;
    this.orderNumberTitle = orderNumberTitle;
    this.orderNumberValue = orderNumberValue;
    this.orderTotalTitle = orderTotalTitle;
    this.orderTotalValue = orderTotalValue;
    this.totalsLl = totalsLl;
  }

  /**
   * Returns the root narrowed to RelativeLayout, which the covariant return of ViewBinding.getRoot
   * allows.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a RelativeLayout whose descendants include all twenty required ids.
   * Otherwise it throws, and no binding is built.
   */
  @NonNull
  public static BaseStoreOrderTotalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below, with id still holding the id that failed. Checks run in field order, so only the
    // first missing view is reported; if both cart_tax_title and order_date_value are absent, the
    // message names cart_tax_title.
    missingId: {
      id = R.id.cart_discount_title;
      // If a view with this id exists but is not a TextView, the cast throws ClassCastException
      // instead of the missing-view error.
      TextView cartDiscountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartDiscountTitle == null) {
        break missingId;
      }

      id = R.id.cart_discount_value;
      TextView cartDiscountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartDiscountValue == null) {
        break missingId;
      }

      id = R.id.cart_gift_cards_title;
      TextView cartGiftCardsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartGiftCardsTitle == null) {
        break missingId;
      }

      id = R.id.cart_gift_cards_value;
      TextView cartGiftCardsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartGiftCardsValue == null) {
        break missingId;
      }

      id = R.id.cart_reward_point_title;
      TextView cartRewardPointTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartRewardPointTitle == null) {
        break missingId;
      }

      id = R.id.cart_reward_point_value;
      TextView cartRewardPointValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartRewardPointValue == null) {
        break missingId;
      }

      id = R.id.cart_shipping_title;
      TextView cartShippingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartShippingTitle == null) {
        break missingId;
      }

      id = R.id.cart_shipping_value;
      TextView cartShippingValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartShippingValue == null) {
        break missingId;
      }

      id = R.id.cart_store_credit_title;
      TextView cartStoreCreditTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartStoreCreditTitle == null) {
        break missingId;
      }

      id = R.id.cart_store_credit_value;
      TextView cartStoreCreditValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartStoreCreditValue == null) {
        break missingId;
      }

      id = R.id.cart_subtotal_title;
      TextView cartSubtotalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartSubtotalTitle == null) {
        break missingId;
      }

      id = R.id.cart_subtotal_value;
      TextView cartSubtotalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartSubtotalValue == null) {
        break missingId;
      }

      id = R.id.cart_tax_title;
      TextView cartTaxTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartTaxTitle == null) {
        break missingId;
      }

      id = R.id.cart_tax_value;
      TextView cartTaxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartTaxValue == null) {
        break missingId;
      }

      id = R.id.order_date_title;
      TextView orderDateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDateTitle == null) {
        break missingId;
      }

      id = R.id.order_date_value;
      TextView orderDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDateValue == null) {
        break missingId;
      }

      id = R.id.order_number_title;
      TextView orderNumberTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTitle == null) {
        break missingId;
      }

      id = R.id.order_number_value;
      TextView orderNumberValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderNumberValue == null) {
        break missingId;
      }

      id = R.id.order_total_title;
      TextView orderTotalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderTotalTitle == null) {
        break missingId;
      }

      id = R.id.order_total_value;
      TextView orderTotalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderTotalValue == null) {
        break missingId;
      }

      // The root is cast, not looked up. This cast runs only after all twenty lookups succeed, so
      // a root of another type that also lacks a child fails with the missing-view error first.
      RelativeLayout totalsLl = (RelativeLayout) rootView;

      return new BaseStoreOrderTotalBinding((RelativeLayout) rootView, cartDiscountTitle,
          cartDiscountValue, cartGiftCardsTitle, cartGiftCardsValue, cartRewardPointTitle,
          cartRewardPointValue, cartShippingTitle, cartShippingValue, cartStoreCreditTitle,
          cartStoreCreditValue, cartSubtotalTitle, cartSubtotalValue, cartTaxTitle, cartTaxValue,
          orderDateTitle, orderDateValue, orderNumberTitle, orderNumberValue, orderTotalTitle,
          orderTotalValue, totalsLl);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name string, so the message names the id as written in the layout rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind reports a missing view by throwing NullPointerException, never by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static BaseStoreOrderTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static BaseStoreOrderTotalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false stops the inflater
    // from adding the view. The view is then added at most once, by the lines below.
    View root = inflater.inflate(R.layout.base_store_order_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root after any addView. A missing id therefore still throws, even
    // though the root may already be attached to parent.
    return bind(root);
  }
}
