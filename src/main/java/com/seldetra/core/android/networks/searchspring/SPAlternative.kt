/*
 * Moshi-parsed alternative suggestion with text, type, source, popularity and a nested list of
 * completed entries.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPAlternative(
    val completed: List<SPCompleted>? = null,
    val popularity: Int? = null,
    val source: String? = null,
    val text: String? = null,
    val type: String? = null
)
