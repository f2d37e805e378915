package com.seldetra.core.android.common.network.model.greenRewards

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One step-rewards award. It travels to the award detail dialog in its arguments, hence
 * Parcelable. Every property defaults to null, so a missing key gives null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class GreenRewardsAwards(
    @Json(name = "code") val code: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "icon_path") val iconPath: String? = null,
    @Json(name = "reward_amount") val rewardAmount: Int? = null,
    @Json(name = "block_id") val blockId: String? = null,
    @Json(name = "achieved_date") val resultDate: String? = null,
    @Json(name = "action_distance") val actionDistance: Int? = null,
    @Json(name = "valid_days") val validDays: Int? = null,
    @Json(name = "award_description") val awardDescription: String? = null,
    @Json(name = "award_details") val awardDetails: String? = null,
    @Json(name = "award_value") val awardValue: String? = null,
    @Json(name = "award_type") val awardType: String? = null,
    @Json(name = "award_image") val awardImage: String? = null,
    @Json(name = "award_id") val awardId: Int? = null,
    @Json(name = "allow_multiple") val allowMultiple: Int? = null,
    @Json(name = "months") val months: Int? = null,
    @Json(name = "expiration") val expiration: String? = null,
) : Parcelable
