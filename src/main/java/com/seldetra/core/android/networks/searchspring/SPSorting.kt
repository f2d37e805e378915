package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

/**
 * The "sorting" block of a search response: the sort choices the service offers for the query.
 */
@JsonClass(generateAdapter = true)
data class SPSorting(
    val options: List<SPOption>? = null
)
