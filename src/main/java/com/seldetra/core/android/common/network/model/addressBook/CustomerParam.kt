/*
 * Holds a customer's email, first and last name and an optional address list, all nullable and
 * defaulting to null, mapped to fixed JSON keys and passable as a Parcelable.
 */
package com.seldetra.core.android.common.network.model.addressBook

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CustomerParam(

    @Json(name = "email")
    val email: String? = null,

    @Json(name = "firstname")
    val firstname: String? = null,

    @Json(name = "lastname")
    val lastname: String? = null,

    @Json(name = "addresses")
    val addresses: List<AddressItemParam>? = null

) : Parcelable
