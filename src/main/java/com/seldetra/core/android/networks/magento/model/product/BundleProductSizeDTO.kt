/*
 * Holds one size entry of a bundle product as read from JSON, with every property optional and
 * null when its key is missing.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BundleProductSizeDTO(
    @Json(name = "in_stock")
    val inStock: Boolean? = null,
    @Json(name = "qty")
    val qty: Int? = null,
    @Json(name = "size_id")
    val sizeId: Int? = null,
    @Json(name = "value")
    val value: String? = null
)
