/*
 * Describes one pending reward change: an entity number, a points delta, a message and a pending
 * time kept as text, all nullable, mapped by Moshi and Parcelable.
 */
package com.seldetra.core.android.profile.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class MagentoRewardInfoPendingHistoryDTO(
    @Json(name = "entity") val entity: Int?,
    @Json(name = "sum_delta") val sumDelta: Int?,
    @Json(name = "message") val message: String?,
    @Json(name = "pending_at") val pendingAt: String?,
): Parcelable
