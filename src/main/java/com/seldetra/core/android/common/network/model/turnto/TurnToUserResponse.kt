package com.seldetra.core.android.common.network.model.turnto

import id.Json
import id.JsonClass

/**
 * Both tokens are nullable, so a response missing either one still parses.
 */
@JsonClass(generateAdapter = true)
data class TurnToUserResponse(
    @Json(name = "token_type") val tokenType: String?,
    @Json(name = "access_token") val accessToken: String?
)
