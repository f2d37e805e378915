/*
 * Holds one review record mapped from snake_case JSON keys; every property is nullable and
 * defaults to null, so an absent key and a null value give the same result.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * customerId is typed Any?, so it keeps whatever JSON value type the source sends for customer_id.
 */
@JsonClass(generateAdapter = true)
data class ReviewDTO(
    @Json(name = "review_id") val reviewId: String? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "entity_id") val entityId: String? = null,
    @Json(name = "entity_pk_value") val entityPkValue: String? = null,
    @Json(name = "status_id") val statusId: String? = null,
    @Json(name = "detail_id") val detailId: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "detail") val detail: String? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "customer_id") val customerId: Any? = null,
    @Json(name = "entity_code") val entityCode: String? = null,
)
