/*
 * Holds one extra tracking record for an order. Moshi reads it from JSON, and it passes between
 * Android components as a Parcelable. Every field is nullable, so keys missing from the JSON stay
 * null.
 */
package com.seldetra.core.android.trackingOrders.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class AdditionalParentData(
    @Json(name = "type") val type: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "status_detail") val statusLabel: String?,
    @Json(name = "description") val descriptionLabel: String?,
    @Json(name = "tracking_code") val trackingNumber: String?,
    @Json(name = "carrier") val carrier: String?,
    @Json(name = "track_status") val trackStatus: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "delivery_date") val deliveryDate: String?,
    @Json(name = "tracking_details") val easyPostData: List<TrackingItem?>?
) : Parcelable
