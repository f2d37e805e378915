/*
 * Holds one cart item as exchanged in JSON; every field is nullable and defaults to null, so any
 * key may be missing from a payload.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoAddToCartItemDTO(
    @Json(name = "item_id")
    val itemId: Int?=null,

    @Json(name = "sku")
    val sku: String?=null,

    @Json(name = "qty")
    val qty: Int?=null,

    @Json(name = "name")
    val name: String?=null,

    @Json(name = "price")
    val price: Double?=null,

    @Json(name = "product_type")
    val productType: String?=null,

    @Json(name = "quote_id")
    val quoteId: String?=null
)
