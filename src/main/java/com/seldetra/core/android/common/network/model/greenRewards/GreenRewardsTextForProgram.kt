package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The programme's texts from remote config.
 */
@JsonClass(generateAdapter = true)
data class GreenRewardsTextForProgram(
    @Json(name = "title") val title: String? = null,
)
