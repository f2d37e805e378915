/*
 * Decodes the recommendation type and tag strings, plus an optional list of RCProductLabels, from
 * JSON through a Moshi-generated adapter.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Any missing key, including labels, falls back to its null default.
 */
@JsonClass(generateAdapter = true)
data class RCProduct(
    @Json(name = "recommendations_type")   val recommendationsType: String? = null,
    @Json(name = "recommendations_tag")    val recommendationsTag: String? = null,
    @Json(name = "labels")                 val labels: List<RCProductLabels>? = null
)
