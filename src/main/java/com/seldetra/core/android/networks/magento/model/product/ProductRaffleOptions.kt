/*
 * Carries a product's raffle settings read from JSON, keeping the state as a raw number and
 * mapping it to OnlineRaffleState when read.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductRaffleOptions(
    @Json(name = "code") val code: String? = null,
    @Json(name = "information") val information: String? = null,
    @Json(name = "size") val size: List<MagentoProductsSizeDTO>? = null,
    @Json(name = "use_countdown_timer") val useCountdownTimer: Boolean? = null,
    @Json(name = "start_date") val startDate: String? = null,
    @Json(name = "state") val stateValue: Int? = null
) {
    /**
     * Computed on each access: a missing state gives STATE_UNKNOWN, and any number, known or not,
     * is passed to OnlineRaffleState.fromValueOrNull.
     */
    val state: OnlineRaffleState
        get() = when (val value = stateValue) {
            null -> OnlineRaffleState.STATE_UNKNOWN
            else -> OnlineRaffleState.fromValueOrNull(value)
        }
}
