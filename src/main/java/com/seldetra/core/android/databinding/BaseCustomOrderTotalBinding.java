/*
 * Binds the base_custom_order_total layout, whose views are inflated directly into a
 * caller-supplied parent instead of under their own root, so the parent becomes the binding's
 * root. inflate attaches the layout to that parent and then calls bind on the parent. bind looks
 * up each title and value TextView by id, stops at the first missing one, and otherwise fills the
 * private constructor's final fields. Because the root is never cast, bind accepts any View, and
 * only the children's types are checked.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

public final class BaseCustomOrderTotalBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, because it is whatever parent the views were
   * inflated into; getRoot returns this same parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Each field is filled from the id spelled like its name in snake_case, for example
   * cart_discount_title here. The fields come in Title and Value pairs, and bind checks them in
   * the order they are declared.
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

  private BaseCustomOrderTotalBinding(@NonNull View rootView, @NonNull TextView cartDiscountTitle,
      @NonNull TextView cartDiscountValue, @NonNull TextView cartGiftCardsTitle,
      @NonNull TextView cartGiftCardsValue, @NonNull TextView cartRewardPointTitle,
      @NonNull TextView cartRewardPointValue, @NonNull TextView cartShippingTitle,
      @NonNull TextView cartShippingValue, @NonNull TextView cartStoreCreditTitle,
      @NonNull TextView cartStoreCreditValue, @NonNull TextView cartSubtotalTitle,
      @NonNull TextView cartSubtotalValue, @NonNull TextView cartTaxTitle,
      @NonNull TextView cartTaxValue, @NonNull TextView orderDateTitle,
      @NonNull TextView orderDateValue, @NonNull TextView orderNumberTitle,
      @NonNull TextView orderNumberValue, @NonNull TextView orderTotalTitle,
      @NonNull TextView orderTotalValue) {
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, so this layout can only be placed by
   * inflating it into an existing ViewGroup.
   */
  @NonNull
  public static BaseCustomOrderTotalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this check fails fast with the
    // message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views become
    // children of parent at once and the returned parent is not needed.
    inflater.inflate(R.layout.base_custom_order_total, parent);
    // bind receives parent, not an inflated root, so lookups run across all of parent's children;
    // if bind throws, the views added above remain in parent.
    return bind(parent);
  }

  /**
   * Accepts any View, such as a parent that already holds this layout's views, which is how
   * inflate calls it.
   */
  @NonNull
  public static BaseCustomOrderTotalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if every cart view is found but order_date_title is absent, id holds
    // R.id.order_date_title at the break and the remaining order lookups are skipped.
    missingId: {
      id = R.id.cart_discount_title;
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

      // rootView is passed through without a cast, so the binding's root is exactly the view bind
      // was given.
      return new BaseCustomOrderTotalBinding(rootView, cartDiscountTitle, cartDiscountValue,
          cartGiftCardsTitle, cartGiftCardsValue, cartRewardPointTitle, cartRewardPointValue,
          cartShippingTitle, cartShippingValue, cartStoreCreditTitle, cartStoreCreditValue,
          cartSubtotalTitle, cartSubtotalValue, cartTaxTitle, cartTaxValue, orderDateTitle,
          orderDateValue, orderNumberTitle, orderNumberValue, orderTotalTitle, orderTotalValue);
    }
    // The message carries the failing id's full resource name, ending in id/order_date_title for
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
