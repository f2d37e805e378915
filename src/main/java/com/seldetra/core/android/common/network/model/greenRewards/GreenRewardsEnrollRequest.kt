/*
 * Request body carrying one non-null enrollment date under the JSON key "enroll_date".
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GreenRewardsEnrollRequest(
    @Json(name = "enroll_date") val enrollDate: String
)
