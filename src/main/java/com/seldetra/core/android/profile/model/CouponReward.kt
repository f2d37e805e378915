package com.seldetra.core.android.profile.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param [cost] The reward's cost
 * @param [createdAt] The creation date, read from `created_at`
 * @param [id] The reward's identifier
 * @param [points] The reward's points
 * @param [name] The reward's name
 * @param [pointsToRedeem] Read from `points_to_redeem`
 * @param [posCode] Read from `pos_code`
 * @param [status] The reward's status
 */
@JsonClass(generateAdapter = true)
data class CouponReward(
    val cost: Double?,
    @Json(name = "created_at")
    val createdAt: String?,
    val id: Int?,
    val points: Int?,
    val name: String?,
    @Json(name = "points_to_redeem")
    val pointsToRedeem: Int?,
    @Json(name = "pos_code")
    val posCode: String?,
    val status: String?
)
