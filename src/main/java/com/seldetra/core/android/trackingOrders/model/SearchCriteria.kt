/*
 * Holds paging values read from current_page and page_size; each is optional and defaults to null.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchCriteria(

    @Json(name = "current_page")
    val currentPage: Int? = null,

    @Json(name = "page_size")
    val pageSize: Int? = null
)
