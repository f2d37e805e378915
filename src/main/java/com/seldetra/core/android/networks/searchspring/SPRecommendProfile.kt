package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

/**
 * The recommendation profile of an item; its tag names the placement the results are for.
 */
@JsonClass(generateAdapter = true)
data class SPRecommendProfile(
    val tag: String? = null
)
