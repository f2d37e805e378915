/*
 * Holds one product line of a store order read from JSON; every property may be missing, and
 * images defaults to an empty list rather than null.
 */
package com.seldetra.core.android.trackingOrders.model

import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Locale

@JsonClass(generateAdapter = true)
data class OrdersStoreProduct(
    @Json(name = "sku")
    val sku: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "price")
    val price: Double? = null,
    @Json(name = "qty")
    val qty: Int? = null,
    @Json(name = "images")
    val images: List<BaseImageV2DTO>? = listOf()
) {
    /**
     * Formats with two decimals in Locale.ENGLISH so the separator is a dot; 12.5 gives 12.50, and
     * a null price gives 0.00.
     */
    fun getPriceTotalText(): String {
        return if (price != null) {
            String.format(Locale.ENGLISH, "%.2f", price)
        } else {
            String.format(Locale.ENGLISH, "%.2f", 0.0)
        }
    }
}
