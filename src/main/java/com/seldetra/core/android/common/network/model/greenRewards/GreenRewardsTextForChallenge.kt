/*
 * Holds the optional text strings for a challenge, including the messages under keys message0,
 * message50, message100 and message150; each one defaults to null when its key is absent.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GreenRewardsTextForChallenge(
    @Json(name = "title") val title: String? = null,
    @Json(name = "goal") val goal: String? = null,
    @Json(name = "reward") val reward: String? = null,
    @Json(name = "success") val success: String? = null,
    @Json(name = "message0") val message0: String? = null,
    @Json(name = "message50") val message50: String? = null,
    @Json(name = "message100") val message100: String? = null,
    @Json(name = "message150") val message150: String? = null,
)
