/*
 * Online raffle response entry where every JSON field may be absent or null, and the raw integer
 * state is also exposed as an enum.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RaffleOnlineItem(
    @Json(name = "date_release") val dateRelease: String?,
    @Json(name = "product_sku") val productSku: String?,
    @Json(name = "start_date") val startDate: String?,
    @Json(name = "state") val stateValue: Int?,
    @Json(name = "label_status") val labelStatus: String?,
    @Json(name = "win_label") val winLabel: String?,
    @Json(name = "loser_label") val loserLabel: String?,
    @Json(name = "win_expired_label") val winExpiredLabel: String?,
) {
    /**
     * A null stateValue, or a value that fromValueOrNull does not map, gives STATE_UNKNOWN, so
     * this getter never returns null.
     */
    val state: OnlineRaffleState
        get() = stateValue
            ?.let { OnlineRaffleState.fromValueOrNull(it) }
            ?: OnlineRaffleState.STATE_UNKNOWN
}
