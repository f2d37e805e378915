/*
 * Holds a store order list response: the orders read from items, plus search_criteria and
 * total_count; orders defaults to an empty list and the other two properties default to null.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrdersStoreResponse(
    @Json(name = "items")
    val orders: List<OrdersStoreItem>? = listOf(),
    @Json(name = "search_criteria")
    val searchCriteria: SearchCriteria? = null,
    @Json(name = "total_count")
    val totalCount: Int? = null
)
