/*
 * Holds one line item of an old-system order, read from JSON with capitalised keys. Every value,
 * including quantity, price, tax and the dropship flag, stays an optional string with no numeric
 * parsing.
 */
package com.seldetra.core.android.networks.magento.model.oldsystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OldSystemOrderDTO(
    @Json(name = "SkuId")
    val skuId: String? = null,
    @Json(name = "PartNumber")
    val partNumber: String? = null,
    @Json(name = "Title")
    val title: String? = null,
    @Json(name = "Vendor")
    val vendor: String? = null,
    @Json(name = "Qty")
    val qty: String? = null,
    @Json(name = "ItemPrice")
    val itemPrice: String? = null,
    @Json(name = "Tax")
    val tax: String? = null,
    @Json(name = "IsDropship")
    val isDropship: String? = null,
)
