/*
 * Holds one page of online order results together with its search criteria and total count, mapped
 * from snake_case JSON keys.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrdersOnlineResponse(
    @Json(name = "items")
    val items: List<OrdersOnlineItem>? = emptyList(),
    @Json(name = "search_criteria")
    val searchCriteria: SearchCriteria? = null,
    @Json(name = "total_count")
    val totalCount: Int? = null,
)
