package com.seldetra.core.android.networks.magento.model.beacons

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One key/value pair of a store event ("body", "priority", "image_url", "deep_link", ...).
 */
@JsonClass(generateAdapter = true)
data class MagentoStoreMessageDTO(
    @Json(name = "key") val key: String? = null,
    @Json(name = "value") val value: String? = null
)
