/*
 * Holds a required list of CTItem entries plus optional search_criteria and total_count values
 * that Moshi maps from JSON.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsignmentTransactionsResponse(
    val items: List<CTItem>,
    @Json(name = "search_criteria") val searchCriteria: CTSearchCriteria? = null,
    @Json(name = "total_count") val totalCount: Int? = null
)
