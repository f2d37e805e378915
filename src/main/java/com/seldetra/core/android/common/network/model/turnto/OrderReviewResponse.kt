/*
 * Models a JSON response holding an optional integer id, an order id string and a list of
 * message/code error entries. Every field is nullable, so partial payloads still map.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderReviewResponse(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "orderId")
    val orderId: String?,
    @Json(name = "errors")
    val errors: List<Errors>?
) {
    @JsonClass(generateAdapter = true)
    data class Errors(
        @Json(name = "message")
        val message: String?,
        @Json(name = "code")
        val code: Int?
    )
}
