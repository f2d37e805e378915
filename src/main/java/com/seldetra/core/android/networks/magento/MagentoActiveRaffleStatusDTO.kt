package com.seldetra.core.android.networks.magento

import id.Json
import id.JsonClass

/**
 * Generated adapter below handles parsing; a missing or null "active_raffles" leaves activeRaffles
 * null.
 */
@JsonClass(generateAdapter = true)
data class MagentoActiveRaffleStatusDTO(
    @Json(name = "active_raffles")
    val activeRaffles: Boolean? = null,
)
