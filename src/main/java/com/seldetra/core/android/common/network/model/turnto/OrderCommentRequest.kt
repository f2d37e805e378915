/*
 * Moshi model of an order comment: an optional user, text and order id, plus a required list of
 * catalog items that each carry an optional SKU.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderCommentRequest(
    val user: ReviewsResponse.User?,
    val catalogItems: List<OrderCommentItem>,
    val text: String?,
    val orderId: String?,
) {
    @JsonClass(generateAdapter = true)
    data class OrderCommentItem(
        val sku: String?
    )
}
