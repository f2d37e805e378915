/*
 * Holds margin and padding as optional strings, and each becomes null when its key is missing.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoMetricDTO(
    @Json(name = "margin")
    val margin: String? = null,
    @Json(name = "padding")
    val padding: String? = null
)
