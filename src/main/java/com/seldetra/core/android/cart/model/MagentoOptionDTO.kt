/*
 * Carries one option's nullable label, value and size, read from JSON by Moshi and passed between
 * components as a Parcelable.
 */
package com.seldetra.core.android.cart.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MagentoOptionDTO(
    @Json(name = "label") val label: String?,
    @Json(name = "value") val value: String?,
    @Json(name = "size") val size: String?,
) : Parcelable
