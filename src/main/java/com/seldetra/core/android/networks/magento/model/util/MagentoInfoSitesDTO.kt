/*
 * Holds seven nullable string fields of a JSON object, each defaulting to null, with @Json mapping
 * the snake_case keys.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use the generated MagentoInfoSitesDTOJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class MagentoInfoSitesDTO(

    @Json(name = "label")
    val label: String? = null,

    @Json(name = "url")
    val url: String? = null,

    @Json(name = "category_root")
    val categoryRoot: String? = null,

    @Json(name = "category_brand")
    val categoryBrand: String? = null,

    @Json(name = "category_releases")
    val categoryReleases: String? = null,

    @Json(name = "is_kazbah")
    val _kazbah: String? = null,

    @Json(name = "type")
    val type: String? = null
)
