/*
 * Holds one ticket as read from JSON. Every property is nullable and defaults to null, so any of
 * its fields may be missing from the body.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketResponse(
    val qty: Int? = null,
    val products: List<TickerProductResponse>? = null,
    val comment: String? = null,
    val store_code: String? = null,
    val ship_to_store: Int? = null,
    val transaction_id: Int? = null,
    val id: Int? = null,
    val status: Int? = null,
    val status_label: String? = null,
    val updated_at: String? = null
)
