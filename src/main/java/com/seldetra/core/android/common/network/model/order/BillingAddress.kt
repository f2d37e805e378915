/*
 * Holds a billing address as eleven nullable properties, read and written as JSON under snake_case
 * or lowercase keys and passable as a Parcelable. Every parameter defaults to null, so
 * BillingAddress() is a valid empty address. A JSON object carrying any subset of these keys
 * leaves the remaining properties null. The street lines are kept as a list of strings.
 */
package com.seldetra.core.android.common.network.model.order

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BillingAddress(
    /**
     * Email
     */
    @Json(name = "email")
    val email: String? = null,
    /**
     * Region
     */
    @Json(name = "region")
    val region: String? = null,
    /**
     * Firstname
     */
    @Json(name = "firstname")
    val firstname: String? = null,
    /**
     * Lastname
     */
    @Json(name = "lastname")
    val lastname: String? = null,
    /**
     * Region ID
     */
    @Json(name = "region_id")
    val regionId: Long? = null,
    /**
     * Country ID
     */
    @Json(name = "country_id")
    val countryId: String? = null,
    /**
     * Telephone
     */
    @Json(name = "telephone")
    val telephone: String? = null,
    /**
     * Region code
     */
    @Json(name = "region_code")
    val regionCode: String? = null,
    /**
     * City
     */
    @Json(name = "city")
    val city: String? = null,
    /**
     * Postcode
     */
    @Json(name = "postcode")
    val postcode: String? = null,
    /**
     * Street
     */
    @Json(name = "street")
    val street: List<String>? = null
) : Parcelable
