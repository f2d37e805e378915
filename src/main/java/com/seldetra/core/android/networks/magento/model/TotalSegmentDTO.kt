package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One named total line with a code, a title, an optional numeric value and optional nested
 * gift-card attributes, each mapped from its JSON key.
 */
@JsonClass(generateAdapter = true)
data class TotalSegmentDTO(
    @Json(name = "code") val code: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "value") val value: Double? = null,
    @Json(name = "extension_attributes") val extensionAttributes: TotalExtensionAttributesDTO? = null
)
