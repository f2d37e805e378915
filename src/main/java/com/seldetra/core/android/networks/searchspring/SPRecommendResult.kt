package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

/**
 * Both fields default to null, so a result can have either key missing.
 */
@JsonClass(generateAdapter = true)
data class SPRecommendResult(
	val id: String? = null,
	val mappings: SPRecommendMappings? = null
)
