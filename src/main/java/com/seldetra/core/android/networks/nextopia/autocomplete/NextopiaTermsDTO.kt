package com.seldetra.core.android.networks.nextopia.autocomplete

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The suggested search terms; the short wire keys "n" and "r" map to readable property names.
 */
@JsonClass(generateAdapter = true)
data class NextopiaTermsDTO(
    @Json(name = "n") val name: String? = null,
    @Json(name = "r") val result: List<String>? = null,
)
