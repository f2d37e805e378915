/*
 * Holds newsletter-account settings from JSON. Every property is nullable and defaults to null, so
 * any subset of the six keys, or none of them, deserializes.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCNewsletterAccount(
    val text: String? = null,

    @Json(name = "is_enabled")
    val isEnabled: Boolean? = null,

    @Json(name = "bottom_text")
    val bottomText: String? = null,

    @Json(name = "default_value")
    val defaultValue: Boolean? = null,

    @Json(name = "amount")
    val amount: String? = null,

    @Json(name = "points")
    val points: String? = null,
)
