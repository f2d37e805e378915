/*
 * Holds an optional list of trending queries, serialized by SPTrendingJsonAdapter.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPTrending(
    val queries: List<SPQuery>? = null,
)
