package com.seldetra.core.android.common.network.model.main

import id.Json
import id.JsonClass

/**
 * The single property defaults to null when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class RCOrder(
    @Json(name = "cancel_request_confirmation") val cancelRequestConfirmation: String? = null
)
