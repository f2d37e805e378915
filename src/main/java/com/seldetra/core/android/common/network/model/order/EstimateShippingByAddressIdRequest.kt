/*
 * Carries the cart id and saved address id for a shipping estimate, serialized by Moshi under
 * snake_case keys and parcelable between Android components.
 */
package com.seldetra.core.android.common.network.model.order

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EstimateShippingByAddressIdRequest(
    @Json(name = "cart_id") val cartId: String?,
    @Json(name = "address_id") val addressId: Int?
): Parcelable
