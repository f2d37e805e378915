/*
 * A search query string with an optional popularity count, both nullable.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPQuery(

    val popularity: Int? = null,

    val searchQuery: String? = null
)
