package com.seldetra.core.android.networks.magento.model.beacons

import com.seldetra.core.android.networks.magento.model.MagentoRaffleItemDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A store's events: the draws running there and its messages, each message a list of key/value
 * pairs.
 */
@JsonClass(generateAdapter = true)
data class MagentoEventsListDTO(
    @Json(name = "raffles") val raffles: List<MagentoRaffleItemDTO>? = null,
    @Json(name = "events") val events: List<List<MagentoStoreMessageDTO>>? = null
)
