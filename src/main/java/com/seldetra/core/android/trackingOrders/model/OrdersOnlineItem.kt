/*
 * Decodes one order record from JSON through Moshi into an immutable value, and formats its grand
 * total for display. Every property is nullable with a default, so a key missing from the payload
 * leaves null, or an empty list for items, rather than failing the decode.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class OrdersOnlineItem(

    @Json(name = "items")
    val items: List<OrdersOnlineProduct>? = listOf(),

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "increment_id")
    val incrementId: String? = null,

    @Json(name = "status")
    val status: String? = null,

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

    @Json(name = "base_grand_total")
    val baseGrandTotal: Double? = null,

    @Json(name = "total_paid")
    val totalPaid: Double? = null,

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
    val billingAddress: String? = null
) {
    // Formats with two decimals and Locale.ENGLISH, so the separator is a period on any device and
    // no grouping is added, for example 1234.5 becomes "1234.50".
    fun getBaseGrandTotalText(): String {
        baseGrandTotal?.let {
            return String.format(Locale.ENGLISH, "%.2f",it)
        }
        // A missing total is shown as "0.00" instead of an empty string.
        return String.format(Locale.ENGLISH, "%.2f",0.0)
    }
}
