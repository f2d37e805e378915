/*
 * Holds a search result's paging figures read from snake_case keys such as total_products. Each is
 * a nullable Int defaulting to null, so a key absent from the response leaves it null.
 */
package com.seldetra.core.android.networks.nextopia.general

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextopiaPaginationDTO(
    @Json(name = "total_products") val totalProducts: Int? = null,
    @Json(name = "product_min") val productMin: Int? = null,
    @Json(name = "product_max") val productMax: Int? = null,
    @Json(name = "current_page") val currentPage: Int? = null,
    @Json(name = "total_pages") val totalPages: Int? = null,
    @Json(name = "prev_page") val prevPage: Int? = null,
    @Json(name = "next_page") val nextPage: Int? = null
)
