/*
 * Data model for one brand record. Each property is mapped to its snake_case JSON key and defaults
 * to null, so any key may be absent; BrandItemDTOJsonAdapter reads and writes it.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi load a generated adapter class named after this type instead
 * of reflecting over it.
 */
@JsonClass(generateAdapter = true)
data class BrandItemDTO(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "seldetra_logo") val logo: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "image_url_png") val imageUrlPng: String? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "brand_value_id") val brandValueId: Int? = null,
    @Json(name = "is_featured") val isFeatured: Int? = null,
    @Json(name = "featured_order") val featuredOrder: Int? = null,
    @Json(name = "url_category") val urlCategory: Int? = null
)
