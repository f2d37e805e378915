/*
 * Describes one store order, covering its amounts, type, creation time, products and receipt link,
 * mapped from snake_case JSON keys.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * When constructed without a products argument, products is an empty list rather than null. The
 * ENGLISH locale in baseGrandTotalText keeps a dot as the decimal separator whatever the device
 * locale.
 */
@JsonClass(generateAdapter = true)
data class OrdersStoreItem(
    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "increment_id")
    val incrementId: String? = null,

    @Json(name = "base_grand_total")
    val baseGrandTotal: Double? = null,

    @Json(name = "grand_total")
    val grandTotal: Double? = null,

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "created_at")
    val createdAt: String? = null,

    @Json(name = "products")
    val products: List<OrdersStoreProduct>? = emptyList(),

    @Json(name = "receipt_url")
    val receiptUrl: String? = null,
) {
    /**
     * Base grand total formatted with 2 decimal places, "0.00" when missing.
     */
    val baseGrandTotalText: String
        get() = String.format(Locale.ENGLISH, "%.2f", baseGrandTotal ?: 0.0)
}
