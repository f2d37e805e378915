/*
 * Holds a cart item's id, sku, quote id, quantity and product option as nullable fields, each
 * bound to the JSON key in its @Json annotation.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemRequest(
    @Json(name = "itemId") val itemId: Int?,
    @Json(name = "sku") val sku: String?,
    @Json(name = "quoteId") val quoteId: String?,
    @Json(name = "qty") val qty: Int?,
    @Json(name = "product_option") val productOption: CartItemOptionRequest?,
)
