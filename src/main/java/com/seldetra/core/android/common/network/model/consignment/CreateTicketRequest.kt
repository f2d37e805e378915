/*
 * Holds one required TicketRequest, serialized by Moshi under the JSON key ticket.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateTicketRequest(
    @Json(name = "ticket") val ticket: TicketRequest,
)
