/*
 * Holds the green rewards section of a response as an immutable value, read from JSON by
 * RCGreenRewardsJsonAdapter.
 */
package com.seldetra.core.android.common.network.model.main

import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsChallengeResponse
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsTextForProgram
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON and a key sent
 * as null give the same value.
 */
@JsonClass(generateAdapter = true)
data class RCGreenRewards(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "texts")
    val texts: GreenRewardsTextForProgram? = null,
    @Json(name = "onboarding")
    val onboarding: RCGreenRewardsOnBoarding? = null,
    @Json(name = "challenges")
    val challenges: List<GreenRewardsChallengeResponse>? = null,
    @Json(name = "is_challenges_enabled")
    val isChallengesEnabled: Boolean? = null,
    @Json(name = "is_enabled")
    val isEnabled: Boolean? = null
)
