/*
 * Holds search pagination figures as nullable Ints that default to null, so any subset may be
 * absent from the JSON.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPPagination(

    val begin: Int? = null,

    val currentPage: Int? = null,

    val defaultPerPage: Int? = null,

    val end: Int? = null,

    val nextPage: Int? = null,

    val perPage: Int? = null,

    val previousPage: Int? = null,

    val totalPages: Int? = null,

    val totalResults: Int? = null
)
