/*
 * Holds six optional response fields, all defaulting to null, whose property names match their
 * JSON keys directly.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateTicketResponse(
    val customer_id: Int? = null,
    val products: List<TickerProductResponse>? = null,
    val store_code: String? = null,
    val ship_to_store: Int? = null,
    val id: Int? = null,
    val status: Int? = null,
)
