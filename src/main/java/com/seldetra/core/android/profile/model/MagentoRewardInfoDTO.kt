/*
 * Holds a reward account's balance, pending points and pending history, read from JSON by Moshi
 * and passed between Android components as a Parcelable.
 */
package com.seldetra.core.android.profile.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so any key may be absent from the JSON.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class MagentoRewardInfoDTO(
    @Json(name = "reward_id") val rewardId: Int?,
    @Json(name = "points_balance") val pointsBalance: Int?,
    @Json(name = "pending_points") val pendingPoints: Int?,
    @Json(name = "pending_history") val pendingHistory: List<MagentoRewardInfoPendingHistoryDTO>?,
    @Json(name = "reward_spend") val rewardSpend: String?,
    @Json(name = "reward_earn") val rewardEarn: String?,
): Parcelable
