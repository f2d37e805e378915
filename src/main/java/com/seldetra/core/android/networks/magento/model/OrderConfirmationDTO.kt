/*
 * Models an order confirmation payload that Moshi decodes from JSON, mapping each snake_case key
 * to a nullable Kotlin property. Every property defaults to null, so a key missing from the
 * response decodes to null instead of failing. Nested objects such as addresses, payment,
 * additional data and data layer entries are decoded as their own types. Five helpers turn
 * selected base-currency amounts into display strings, each falling back to zero when the amount
 * is null.
 */
package com.seldetra.core.android.networks.magento.model

import com.seldetra.core.android.common.network.model.order.ExtensionAttributesShopping
import com.seldetra.core.android.networks.magento.model.product.DataLayer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * Moshi uses a generated adapter, so each nested property type must also be decodable by the same
 * Moshi instance. Fields typed Int, such as isVirtual or emailSent, take only JSON numbers; a JSON
 * boolean in those keys makes decoding fail.
 */
@JsonClass(generateAdapter = true)
data class OrderConfirmationDTO(
    @Json(name = "items") val items: List<OrderConfirmationItemDTO>? = null,
    @Json(name = "shipping_address") val shippingAddress: OrderAddressDTO? = null,
    @Json(name = "applied_rule_ids") val appliedRuleIds: String? = null,
    @Json(name = "base_currency_code") val baseCurrencyCode: String? = null,
    @Json(name = "base_discount_amount") val baseDiscountAmount: Double? = null,
    @Json(name = "base_grand_total") val baseGrandTotal: Double? = null,
    @Json(name = "base_discount_tax_compensation_amount") val baseDiscountTaxCompensationAmount: Double? = null,
    @Json(name = "base_shipping_amount") val baseShippingAmount: Double? = null,
    @Json(name = "base_shipping_discount_amount") val baseShippingDiscountAmount: Double? = null,
    @Json(name = "base_shipping_incl_tax") val baseShippingInclTax: Double? = null,
    @Json(name = "base_shipping_tax_amount") val baseShippingTaxAmount: Double? = null,
    @Json(name = "base_subtotal") val baseSubtotal: Double? = null,
    @Json(name = "base_subtotal_incl_tax") val baseSubtotalInclTax: Double? = null,
    @Json(name = "base_tax_amount") val baseTaxAmount: Double? = null,
    @Json(name = "base_total_due") val baseTotalDue: Double? = null,
    @Json(name = "base_to_global_rate") val baseToGlobalRate: Double? = null,
    @Json(name = "base_to_order_rate") val baseToOrderRate: Double? = null,
    @Json(name = "billing_address_id") val billingAddressId: Int? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "customer_email") val customerEmail: String? = null,
    @Json(name = "customer_group_id") val customerGroupId: Int? = null,
    @Json(name = "customer_is_guest") val customerIsGuest: Int? = null,
    @Json(name = "customer_note_notify") val customerNoteNotify: Int? = null,
    @Json(name = "discount_amount") val discountAmount: Double? = null,
    @Json(name = "discount_description") val discountDescription: String? = null,
    @Json(name = "email_sent") val emailSent: Int? = null,
    @Json(name = "entity_id") val entityId: Int? = null,
    @Json(name = "global_currency_code") val globalCurrencyCode: String? = null,
    @Json(name = "discount_tax_compensation_amount") val discountTaxCompensationAmount: Double? = null,
    @Json(name = "increment_id") val incrementId: String? = null,
    @Json(name = "is_virtual") val isVirtual: Int? = null,
    @Json(name = "order_currency_code") val orderCurrencyCode: String? = null,
    @Json(name = "protect_code") val protectCode: String? = null,
    @Json(name = "quote_id") val quoteId: Int? = null,
    @Json(name = "shipping_amount") val shippingAmount: Double? = null,
    @Json(name = "shipping_description") val shippingDescription: String? = null,
    @Json(name = "shipping_discount_amount") val shippingDiscountAmount: Double? = null,
    @Json(name = "shipping_discount_tax_compensation_amount") val shippingDiscountTaxCompensationAmount: Double? = null,
    @Json(name = "shipping_incl_tax") val shippingInclTax: Double? = null,
    @Json(name = "shipping_tax_amount") val shippingTaxAmount: Double? = null,
    @Json(name = "state") val state: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "store_currency_code") val storeCurrencyCode: String? = null,
    @Json(name = "store_id") val storeId: Int? = null,
    @Json(name = "store_name") val storeName: String? = null,
    @Json(name = "store_to_base_rate") val storeToBaseRate: Double? = null,
    @Json(name = "store_to_order_rate") val storeToOrderRate: Double? = null,
    @Json(name = "subtotal") val subtotal: Double? = null,
    @Json(name = "subtotal_incl_tax") val subtotalInclTax: Double? = null,
    @Json(name = "tax_amount") val taxAmount: Double? = null,
    @Json(name = "total_due") val totalDue: Double? = null,
    @Json(name = "total_item_count") val totalItemCount: Int? = null,
    @Json(name = "total_qty_ordered") val totalQtyOrdered: Int? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "weight") val weight: Double? = null,
    @Json(name = "billing_address") val billingAddress: OrderAddressDTO? = null,
    @Json(name = "payment") val payment: PaymentDTO? = null,
    @Json(name = "additional_data") val magentoAdditionalDataDTO: MagentoAdditionalDataDTO? = null,
    @Json(name = "extension_attributes") val extensionAttributes: ExtensionAttributesShopping? = null,
    @Json(name = "status_label") val statusLabel: String? = null,
    @Json(name = "data_layer") val dataLayer: List<DataLayer>? = null
) {
    // Locale.ENGLISH keeps a dot as the decimal separator on every device locale, and %.2f pads or
    // rounds to two places with no grouping, so 1234.5 becomes "1234.50" and a null amount becomes
    // "0.00". No currency symbol or code is added; callers pair the text with a currency
    // themselves.
    fun getShippingAmountText(): String {
        return String.format(Locale.ENGLISH, "%.2f", this.shippingAmount ?: 0.0)
    }

    // Reads baseGrandTotal, not a grand total in the order currency, so the text is in the
    // currency named by baseCurrencyCode; for example, 89.9 yields "89.90".
    fun getBaseGrandTotalText(): String {
        return String.format(Locale.ENGLISH, "%.2f", this.baseGrandTotal ?: 0.0)
    }

    // Uses baseSubtotal rather than baseSubtotalInclTax, so this text and the tax text are
    // separate amounts and a caller showing both must not add tax a second time.
    fun getBaseSubtotalText(): String {
        return String.format(Locale.ENGLISH, "%.2f", this.baseSubtotal ?: 0.0)
    }

    // The stored sign is kept as is, so a discount sent as -3.0 formats as "-3.00"; a view that
    // prints its own minus sign would show two.
    fun getBaseDiscountAmountText(): String {
        return String.format(Locale.ENGLISH, "%.2f", this.baseDiscountAmount ?: 0.0)
    }

    // Formats baseTaxAmount the same way as the other helpers; a missing tax amount shows as
    // "0.00", which cannot be told apart from a real zero tax.
    fun getBaseTaxAmountText(): String {
        return String.format(Locale.ENGLISH, "%.2f", this.baseTaxAmount ?: 0.0)
    }
}
