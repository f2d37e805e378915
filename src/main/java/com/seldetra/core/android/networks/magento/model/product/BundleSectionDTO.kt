/*
 * Holds one selectable section of a bundle product: its option id, position, flags, labels and the
 * products offered in it, all defaulting to null.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BundleSectionDTO(
    @Json(name = "option_id")
    val optionId: Int? = null,
    @Json(name = "position")
    val position: Int? = null,
    @Json(name = "products")
    val products: List<BundleProductDTO?>? = null,
    @Json(name = "required")
    val required: Boolean? = null,
    @Json(name = "section_title")
    val sectionTitle: String? = null,
    @Json(name = "sku")
    val sku: String? = null,
    @Json(name = "type")
    val type: String? = null
)
