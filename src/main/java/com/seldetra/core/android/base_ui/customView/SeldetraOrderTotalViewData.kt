/*
 * Declares only read-only, nullable properties, so an implementer may return null for any total.
 * orderDate and orderNumber are text without a numeric pair.
 */
package com.seldetra.core.android.base_ui.customView

/** Totals an order-total view shows, each as a number and as display text. */
interface SeldetraOrderTotalViewData {
    /**
     * The numeric and Text forms are separate properties, and the implementer supplies each one.
     */
    val baseGrandTotal: Double?
    val baseGrandTotalText: String?
    val baseSubTotal: Double?
    val baseSubTotalText: String?
    val baseDiscount: Double?
    val baseDiscountText: String?
    val baseTax: Double?
    val baseTaxText: String?
    val orderDate: String?
    val orderNumber: String?
    val baseShippingAmount: Double?
    val baseShippingAmountText: String?
    val customerBalance: Double?
    val customerBalanceText: String?
    val rewardPointValue: Double?
    val rewardPointValueText: String?
    val giftCardsValue: Double?
    val giftCardsValueText: String?
}
