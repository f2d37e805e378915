/*
 * Product section of the autocomplete response: a name read from "n" and the hit list from "r".
 */
package com.seldetra.core.android.networks.nextopia.autocomplete

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextopiaProductDTO(
    @Json(name = "n") var name: String? = null,
    @Json(name = "r") var result: List<NextopiaRProductDTO>? = null
)
