package com.seldetra.core.android.common.network.model.raffle

import id.Json
import id.JsonClass

/**
 * All three fields are non-null, and the generated adapter rejects a missing or null value for any
 * of them.
 */
@JsonClass(generateAdapter = true)
data class RaffleCreateRequest(
    @Json(name = "code") val code: String,
    @Json(name = "instagram") val instagram: String,
    @Json(name = "uid") val uid: String,
)
