/*
 * Moshi model for coupon promotion content, mapping snake_case JSON keys to three nullable
 * strings.
 */
package com.seldetra.core.android.profile.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponMarketing(
    @Json(name = "deep_link")
    val deepLink: String?,
    @Json(name = "image_url")
    val imageUrl: String?,
    @Json(name = "text_body")
    val textBody: String?
)
