/*
 * Holds one address region as read from or written to JSON, with every field optional and null by
 * default.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoRegionDTO(
    @Json(name = "region_code") val regionCode: String? = null,
    @Json(name = "region") val region: String? = null,
    @Json(name = "region_id") val regionId: Long? = null
)
