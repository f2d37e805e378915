package com.seldetra.core.android.common.network.model.main

import id.Json
import id.JsonClass

/**
 * Both fields default to null, so a payload missing either key still parses.
 */
@JsonClass(generateAdapter = true)

data class RCRaffleSalesToken(
    @Json(name = "close_title") val closeTitle: String? = null,
    @Json(name = "close_body") val closeBody: String? = null
)
