package com.seldetra.core.android.networks.nextopia.general

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One refinable (facet) of a search result, by name.
 */
@JsonClass(generateAdapter = true)
data class NextopiaFilterValueDTO(
    @Json(name = "name") val name: String? = null,
)
