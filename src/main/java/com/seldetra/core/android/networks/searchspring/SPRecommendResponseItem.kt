/*
 * One recommendation response entry: an optional profile and result list, both null by default.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPRecommendResponseItem(
	val profile: SPRecommendProfile? = null,
	val results: List<SPRecommendResult>? = null
)
