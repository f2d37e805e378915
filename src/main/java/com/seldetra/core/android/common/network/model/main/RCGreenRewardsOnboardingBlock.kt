/*
 * Holds one onboarding block, with an id and a button title and action, and all three are nullable
 * with a null default.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCGreenRewardsOnboardingBlock(
    @Json(name = "id") val id: String? = null,
    @Json(name = "btn_title") val btnTitle: String? = null,
    @Json(name = "btn_action") val btnAction: String? = null,
)
