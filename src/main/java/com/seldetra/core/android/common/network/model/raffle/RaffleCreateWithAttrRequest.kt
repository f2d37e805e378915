/*
 * Moshi request body with five required, non-null strings, adding attribute and token to the
 * fields of the three-field create request.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RaffleCreateWithAttrRequest(
    @Json(name = "code") val code: String,
    @Json(name = "instagram") val instagram: String,
    @Json(name = "attribute") val attribute: String,
    @Json(name = "uid") val uid: String,
    @Json(name = "token") val token: String,
)
