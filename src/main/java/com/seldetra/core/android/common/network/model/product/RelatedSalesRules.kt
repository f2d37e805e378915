/*
 * Holds a related-sales rule read from JSON: a type, a message and discount tiers, each pairing a
 * discount with a needed quantity; every field is nullable.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelatedSalesRules(
    @Json(name = "type")
    val type: String?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "discounts")
    val discounts: List<Discount>?
) {
    @JsonClass(generateAdapter = true)
    data class Discount(
        @Json(name = "discount")
        val discount: Double?,
        @Json(name = "qty_need")
        val qtyNeed: Int?
    )
}
