/*
 * Request body that sends a list of step items as a JSON array under the key data.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GreenRewardsSetStepRequest(
    @Json(name = "data") val `data`: List<GreenRewardsSetStepItem>
)
