/*
 * Holds one optional query string, null when missing from JSON.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPDidYouMean (
        val query: String? = null
)
