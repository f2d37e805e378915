package com.seldetra.core.android.common.network.model.product

import id.Json
import id.JsonClass

/**
 * link is required, so parsing fails if it is absent or explicitly null.
 */
@JsonClass(generateAdapter = true)
data class ParseMerchandiseUrlParam(
    @Json(name = "link")
    val link: String
)
