/*
 * Holds four nullable address strings whose JSON names equal the property names. Having no
 * defaults, each must be passed on construction.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressInformationAddress(

    @Json(name = "countryId")
    val countryId: String?,

    @Json(name = "region")
    val region: String?,

    @Json(name = "regionId")
    val regionId: String?,

    @Json(name = "postcode")
    val postcode: String?,

)
