package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

/**
 * Body of suggest/query: the first completion of the typed text and the other terms that start
 * with it.
 */
@JsonClass(generateAdapter = true)
data class SPSuggestResponse(
    val alternatives: List<SPAlternative>? = null,
    val suggested: SPSuggested? = null
)
