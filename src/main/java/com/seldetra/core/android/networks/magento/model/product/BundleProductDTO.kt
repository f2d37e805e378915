/*
 * Describes one bundle option item read from JSON: its ids, image, default and required flags,
 * price with price type, sizes, sku and title. Every property is nullable and defaults to null, so
 * any missing key leaves that property null.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BundleProductDTO(
    @Json(name = "can_change_quantity")
    val canChangeQuantity: Int? = null,

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "image")
    val image: BaseImageV2DTO? = null,

    @Json(name = "is_default")
    val isDefault: Boolean? = null,

    @Json(name = "option_id")
    val optionId: Int? = null,

    @Json(name = "price")
    val price: Double? = null,

    @Json(name = "price_type")
    val priceType: String? = null,

    @Json(name = "required")
    val required: Boolean? = null,

    @Json(name = "sizes")
    val sizes: List<BundleProductSizeDTO>? = null,

    @Json(name = "sku")
    val sku: String? = null,

    @Json(name = "title")
    val title: String? = null,
)
