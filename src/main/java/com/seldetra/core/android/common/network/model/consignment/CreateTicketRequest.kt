package com.seldetra.core.android.common.network.model.consignment

import id.Json
import id.JsonClass

/**
 * The ticket is nested under a "ticket" key and may not be omitted.
 */
@JsonClass(generateAdapter = true)
data class CreateTicketRequest(
    @Json(name = "ticket") val ticket: TicketRequest,
)
