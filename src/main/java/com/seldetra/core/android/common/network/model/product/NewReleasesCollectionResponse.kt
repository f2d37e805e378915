/*
 * Holds a response's two optional product lists, dropped and upcoming, keyed by those JSON names.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewReleasesCollectionResponse(
    @Json(name = "dropped")
    val dropped: List<NewReleaseProductResponse>?,
    @Json(name = "upcoming")
    val upcoming: List<NewReleaseProductResponse>?
)
