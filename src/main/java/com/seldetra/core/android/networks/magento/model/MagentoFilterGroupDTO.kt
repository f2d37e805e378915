/*
 * Holds one group of filters read by Moshi from the JSON key "filters"; the list stays null when
 * that key is absent or null.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoFilterGroupDTO(
    @Json(name = "filters")
    val filters: List<MagentoFilterDTO>? = null
)
