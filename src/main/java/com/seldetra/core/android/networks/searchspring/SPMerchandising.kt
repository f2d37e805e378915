/*
 * Holds the merchandising block of a search response as ten nullable fields, each defaulting to
 * null, so any key missing from the JSON stays null.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPMerchandising(
    val elevated: List<Any>? = null,
    val experiments: List<Any>? = null,
    val facets: List<Any>? = null,
    val facetsHide: List<Any>? = null,
    @Json(name = "is_elevated") val isElevated: List<Any>? = null,
    val personalized: Boolean? = null,
    val redirect: String? = null,
    val removed: List<Any>? = null,
    val triggeredCampaigns: Any? = null,
    val variants: List<Any>? = null,
)
