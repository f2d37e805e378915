/*
 * Wraps an optional trending block; when the block is absent, it defaults to null.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPTrendingResponse(
    val trending: SPTrending? = null,
)
