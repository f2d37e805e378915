/*
 * Holds one suggestion entry parsed from JSON, with every field optional and defaulting to null.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPSuggested(
    val completed: List<Any?>? = null,
    val source: String? = null,
    val text: String? = null,
    val type: String? = null
)
