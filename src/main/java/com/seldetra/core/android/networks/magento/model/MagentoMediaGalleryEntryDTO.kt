/*
 * Describes one media gallery entry read from JSON by a Moshi-generated adapter, with its id,
 * media type, position, disabled flag and image list. Every field is nullable and defaults to
 * null, so a missing key leaves that field null.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoMediaGalleryEntryDTO(
    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "media_type")
    val mediaType: String? = null,

    @Json(name = "position")
    val position: Int? = null,

    @Json(name = "disabled")
    val disabled: Boolean? = null,

    @Json(name = "images")
    val images: List<BaseImageV2DTO>? = null
)
