/*
 * Holds one required link string, stored under the JSON key link.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParseMerchandiseUrlParam(
    @Json(name = "link")
    val link: String
)
