/*
 * Wraps an optional address for a shipping estimate as a Moshi-serialized, parcelable JSON object
 * under the key address.
 */
package com.seldetra.core.android.common.network.model.order

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)

data class EstimateShippingRequest(
    @Json(name = "address")
    val address: EstimateShippingAddressRequest?
) : Parcelable
