/*
 * Moshi model of a response whose data key holds the top-level category list.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketCategoryResponse(
    @Json(name = "data") val data: List<TicketCategoryItem>
)
