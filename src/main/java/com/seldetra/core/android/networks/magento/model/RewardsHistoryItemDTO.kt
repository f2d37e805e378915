/*
 * Models one rewards points history entry parsed from JSON by Moshi, binding each property to its
 * snake_case key through @Json. Every property is nullable and defaults to null, so a key missing
 * from the payload leaves that property null instead of failing the parse.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this class's adapter at compile time rather than by reflection. Because
 * comment is typed Any?, it takes any JSON value as Moshi's generic form, such as a String, Map,
 * List or Double.
 */
@JsonClass(generateAdapter = true)
data class RewardsHistoryItemDTO(

    @Json(name = "history_id")
    val historyId: Int? = null,

    @Json(name = "reward_id")
    val rewardId: Int? = null,

    @Json(name = "message")
    val message: String? = null,

    @Json(name = "entity")
    val entity: Int? = null,

    @Json(name = "points_balance")
    val pointsBalance: Int? = null,

    @Json(name = "points_delta")
    val pointsDelta: Int? = null,

    @Json(name = "points_used")
    val pointsUsed: Int? = null,

    @Json(name = "points_voided")
    val pointsVoided: Int? = null,

    @Json(name = "currency_amount")
    val currencyAmount: Int? = null,

    @Json(name = "currency_delta")
    val currencyDelta: Int? = null,

    @Json(name = "base_currency_code")
    val baseCurrencyCode: String? = null,

    @Json(name = "comment")
    val comment: Any? = null,

    @Json(name = "created_at")
    val createdAt: String? = null,

    @Json(name = "is_expired")
    val isExpired: Int? = null,

    @Json(name = "expires_at")
    val expiresAt: String? = null,

    @Json(name = "notification_sent")
    val notificationSent: Int? = null,

    @Json(name = "points_balance_total")
    val pointsBalanceTotal: Int? = null,

    @Json(name = "pending_at")
    val pendingAt: String? = null,

    @Json(name = "coupon_code")
    val couponCode: String? = null,
)
