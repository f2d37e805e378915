package com.seldetra.core.android.common.network.model.consignment

import id.Json
import id.JsonClass

@JsonClass(generateAdapter = true)
data class TrackInboundShipment(
    @Json(name = "ticket_id") val ticketId: Int,
    @Json(name = "track_number") val trackNumber: String,
    @Json(name = "type") val trackingType: String,
)
