/*
 * Wraps a nullable list of MagentoRaffleItemDTO under "data" and a nullable Versions value under
 * "versions".
 */
package com.seldetra.core.android.common.network.model.raffle

import com.seldetra.core.android.networks.magento.model.MagentoRaffleItemDTO

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RaffleActiveResponse (
        @Json(name = "data") val data: List<MagentoRaffleItemDTO>?,
        @Json(name = "versions") val versions: Versions?
)
