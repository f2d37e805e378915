/*
 * Holds the token type and the access token read from a user token reply; either one may be null.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TurnToUserResponse(
    @Json(name = "token_type") val tokenType: String?,
    @Json(name = "access_token") val accessToken: String?
)
