package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The customer's step-rewards awards; a missing key gives null.
 */
@JsonClass(generateAdapter = true)
data class GreenRewardsAwardsResponse(
    @Json(name = "awards") val awards: List<GreenRewardsAwards>? = null
)
