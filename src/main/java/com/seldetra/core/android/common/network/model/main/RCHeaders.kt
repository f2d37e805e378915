package com.seldetra.core.android.common.network.model.main

import id.Json
import id.JsonClass

/**
 * The JSON key device_android maps to orderHeaderAndroid. An absent or null key gives null.
 */
@JsonClass(generateAdapter = true)
data class RCHeaders(
    @Json(name = "device_android") val orderHeaderAndroid: String? = null
)
