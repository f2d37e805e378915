/*
 * Carries the current and new password as two nullable strings under the same JSON names, and can
 * be passed as an Android Parcelable.
 */
package com.seldetra.core.android.common.network.model.profile

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UserChangePasswordParam(
    @Json(name = "currentPassword") val currentPassword: String?,
    @Json(name = "newPassword") val newPassword: String?
) : Parcelable
