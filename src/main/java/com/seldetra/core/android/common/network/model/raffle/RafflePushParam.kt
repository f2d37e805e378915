/*
 * Carries a token and a uid as required, non-null strings in a JSON body.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RafflePushParam(
    @Json(name = "token")
    val token: String,

    @Json(name = "uid")
    val uid: String
)
