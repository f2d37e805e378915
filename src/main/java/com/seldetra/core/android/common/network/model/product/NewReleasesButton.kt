package com.seldetra.core.android.common.network.model.product

import id.Json
import id.JsonClass

/**
 * All fields are nullable, and the JSON key deep_link maps to deepLink.
 */
@JsonClass(generateAdapter = true)
data class NewReleasesButton(
    val title: String?,
    val action: String?,
    val url: String?,
    @Json(name = "deep_link") val deepLink: String?
)
