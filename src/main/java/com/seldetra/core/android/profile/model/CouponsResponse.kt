/*
 * Holds one page of coupons that Moshi decodes from the JSON keys coupons, total_items and
 * current_page.
 */
package com.seldetra.core.android.profile.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only coupons is required; totalItems and currentPage default to null when absent.
 */
@JsonClass(generateAdapter = true)
data class CouponsResponse(
    val coupons: List<CouponResponse>,
    @Json(name = "total_items")
    val totalItems: Int? = null,
    @Json(name = "current_page")
    val currentPage: Int? = null
)
