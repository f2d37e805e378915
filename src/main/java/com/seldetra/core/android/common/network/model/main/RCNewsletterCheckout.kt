/*
 * Holds four nullable values mapped from snake_case JSON keys, each defaulting to null when its
 * key is absent.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCNewsletterCheckout(
    val text: String? = null,
    @Json(name = "is_enabled") val isEnabled: Boolean? = null,
    @Json(name = "bottom_text") val bottomText: String? = null,
    @Json(name = "default_value") val defaultValue: Boolean? = null
)
