/*
 * Wraps one nullable string read from the JSON key cancel_request_confirmation, defaulting to
 * null.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCOrder(
    @Json(name = "cancel_request_confirmation") val cancelRequestConfirmation: String? = null
)
