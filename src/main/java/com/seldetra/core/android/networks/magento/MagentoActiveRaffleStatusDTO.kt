/*
 * Holds the optional active_raffles flag; it stays null when the key is missing.
 */
package com.seldetra.core.android.networks.magento

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoActiveRaffleStatusDTO(
    @Json(name = "active_raffles")
    val activeRaffles: Boolean? = null,
)
