/*
 * Holds the optional green rewards program read from the "green_rewards" key.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCRewardsPrograms(
    @Json(name = "green_rewards")
    val greenRewards: RCGreenRewards? = null
)
