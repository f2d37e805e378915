/*
 * Nullable address fields used to estimate shipping, keyed by snake_case JSON names. The street
 * field holds a list of strings, and Parcelize makes the object Parcelable.
 */
package com.seldetra.core.android.common.network.model.order

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EstimateShippingAddressRequest(
    @Json(name = "country_id") val countryId: String?,
    @Json(name = "postcode") val postcode: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "street") val street: List<String>?,
    @Json(name = "region_id") val regionId: String?,
    @Json(name = "region") val region: String?,
) : Parcelable
