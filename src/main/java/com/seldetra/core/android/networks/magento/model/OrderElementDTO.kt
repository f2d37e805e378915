/*
 * Holds one order record decoded from JSON by Moshi. Every property is nullable and defaults to
 * null, so a missing key leaves that value null instead of failing the decode. The only logic is a
 * text form of the grand total for display.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class OrderElementDTO(
    @Json(name = "items")
    val items: List<OrderElementItemDTO>? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "increment_id")
    val incrementId: String? = null,
    @Json(name = "status_label")
    val statusLabel: String? = null,
    @Json(name = "customer_id")
    val customerId: Int? = null,
    @Json(name = "order_currency_code")
    val orderCurrencyCode: String? = null,
    @Json(name = "subtotal")
    val subtotal: Double? = null,
    @Json(name = "shipping_and_handling")
    val shippingAndHandling: Double? = null,
    @Json(name = "created_at")
    val createdAt: String? = null,
    @Json(name = "updated_at")
    val updatedAt: String? = null,
    @Json(name = "customer_email")
    val customerEmail: String? = null,
    @Json(name = "customer_name")
    val customerName: String? = null,
    @Json(name = "customer_group")
    val customerGroup: Int? = null,
    @Json(name = "payment_method")
    val paymentMethod: String? = null,
    @Json(name = "shipping_name")
    val shippingName: String? = null,
    @Json(name = "shipping_address")
    val shippingAddress: String? = null,
    @Json(name = "shipping_information")
    val shippingInformation: String? = null,
    @Json(name = "billing_name")
    val billingName: String? = null,
    @Json(name = "billing_address")
    val billingAddress: String? = null,
    @Json(name = "base_grand_total")
    val baseGrandTotal: Double? = null,
) {
    // Recomputed on each read; Locale.ENGLISH keeps a dot as the decimal separator whatever the
    // device locale, with no grouping, so 1234.5 gives "1234.50" and null gives "0.00".
    val baseGrandTotalText get() = baseGrandTotal?.let { "%.2f".format(Locale.ENGLISH, baseGrandTotal) } ?: "%.2f".format(Locale.ENGLISH, 0.toDouble())
}
