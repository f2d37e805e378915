/*
 * Wraps a single required token string for a JSON request body.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesTokenActivateRequest(
    @Json(name = "token")
    val token: String
)
