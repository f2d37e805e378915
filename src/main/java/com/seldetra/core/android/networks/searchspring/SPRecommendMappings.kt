package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

/**
 * The product fields of one recommended result, in the search result shape.
 */
@JsonClass(generateAdapter = true)
data class SPRecommendMappings(
    val core: SPResult? = null
)
