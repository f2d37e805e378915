/*
 * Holds everything an order's final confirmation screen shows: thank-you and review state,
 * purchased items, addresses, contact details and the order totals as both display text and
 * numbers. It implements SeldetraOrderTotalViewData by pointing each interface property at one of
 * its own fields, so an order-totals view can read it directly. Every field is a nullable var with
 * a default, so an instance can start empty and be filled in later.
 */
package com.seldetra.core.android.base_ui.model

import com.seldetra.core.android.base_ui.customView.SeldetraOrderTotalViewData
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.networks.magento.model.product.DataLayer

/**
 * Being a data class, equals, hashCode and copy cover all constructor fields, including the
 * underscore-prefixed ones.
 */
data class FinalConfirmationModel(
    var needShowThanks: Boolean? = false,
    var entityId: Int? = null,
    var customerEmail: String? = null,
    var reviewStars: Int? = 5,
    var reviewText: String? = "",
    var reviewSubmitted: Boolean? = false,
    var productItems: List<CartProductItem>? = null,
    var _orderNumber: String? = "",
    var _orderDate: String? = "",
    var subTotal: String? = "",
    var shippingAndHandling: String? = "",
    var tax: String? = "",
    var total: String? = "",
    var _baseDiscountText: String? = null,
    var _customerBalance: String? = null,
    var rewardPointText: String? = null,
    var giftCardsText: String? = null,
    var subTotalValue: Double? = null,
    var shippingAndHandlingValue: Double? = null,
    var taxValue: Double? = null,
    var totalValue: Double? = null,
    var baseDiscountValue: Double? = null,
    var discountDescription: String? = null,
    var customerBalanceValue: Double? = null,
    var _rewardPointValue: Double? = null,
    var _giftCardsValue: Double? = null,
    var shippingAddress: String? = "",
    var billingAddress: String? = "",
    var shippingMethod: String? = "",
    var paymentMethod: String? = "",
    var supportPhone: String? = "",
    var supportEmail: String? = "",
    var firstName: String? = "",
    var lastName: String? = "",
    var emailAddress: String? = "",
    var city: String? = "",
    var state: String? = "",
    var country: String? = "",
    var postalCode: String? = "",
    var incrementId: String? = "0",
    var isPickUp: Boolean? = false,
    var storeCode: Int? = 0,
    var statusLabel: String? = "",
    var dataLayer: DataLayer? = null
) : SeldetraOrderTotalViewData {

    // True only when there are items and every one of them is a gift card
    fun checkIsOnlyVirtual(): Boolean {
        // A null list falls through to the elvis and gives false. The match ignores case, so
        // "GiftCard" counts, and an item with a null productType does not. For example, types
        // ["giftcard", "simple"] give false.
        return productItems?.let { items->
            if (items.isNotEmpty()) {
                items.all { item ->
                    (item.productType != null
                            && item.productType.equals("giftcard", true))

                }
            } else false
        } ?: false
    }

    // Each override is a getter that reads its field on every call, so later changes to the vars
    // show up in the totals view.
    override val baseDiscount: Double?
        get() = baseDiscountValue

    override val baseDiscountText: String?
        get() = _baseDiscountText

    override val baseGrandTotal: Double?
        get() = totalValue

    override val baseGrandTotalText: String?
        get() = total

    override val baseShippingAmount: Double?
        get() = shippingAndHandlingValue

    override val baseShippingAmountText: String?
        get() = shippingAndHandling

    override val baseSubTotal: Double?
        get() = subTotalValue

    override val baseSubTotalText: String?
        get() = subTotal

    override val baseTax: Double?
        get() = taxValue

    override val baseTaxText: String?
        get() = tax

    override val customerBalance: Double?
        get() = customerBalanceValue

    override val customerBalanceText: String?
        get() = _customerBalance

    // The numeric value comes from the underscore field and the text from the plain-named field,
    // the reverse of the reward-point pair below.
    override val giftCardsValue: Double?
        get() = _giftCardsValue

    override val giftCardsValueText: String?
        get() = giftCardsText

    // Order date and number are only exposed through these overrides.
    override val orderDate: String?
        get() = _orderDate

    override val orderNumber: String?
        get() = _orderNumber

    override val rewardPointValue: Double?
        get() = _rewardPointValue


    override val rewardPointValueText: String?
        get() = rewardPointText

}
