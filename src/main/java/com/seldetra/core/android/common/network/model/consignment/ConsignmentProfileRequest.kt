/*
 * Carries an optional username and avatar, sent under the JSON keys username and avatar; either
 * may be null.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsignmentProfileRequest(
    @Json(name = "username") val userName: String? = null,
    @Json(name = "avatar") val profileImage: String? = null
)
