/*
 * Describes one raffle boost by a type string and two color strings. Any key missing from the JSON
 * leaves its property null.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCRaffleBoostItem(
    @Json(name = "type") val type: String? = null,
    @Json(name = "bg_color") val bgColor: String? = null,
    @Json(name = "text_color") val textColor: String? = null
)
