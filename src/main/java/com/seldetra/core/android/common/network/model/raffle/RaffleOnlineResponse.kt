package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The customer's online raffles; a missing list reads as empty.
 */
@JsonClass(generateAdapter = true)
data class RaffleOnlineResponse(
    @Json(name = "data") val data: List<RaffleOnlineItem> = emptyList(),
)
