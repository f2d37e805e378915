/*
 * Carries a ticket id, a track number and a tracking type under snake_case JSON names, all three
 * required and non-null.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackInboundShipment(
    @Json(name = "ticket_id") val ticketId: Int,
    @Json(name = "track_number") val trackNumber: String,
    @Json(name = "type") val trackingType: String,
)
