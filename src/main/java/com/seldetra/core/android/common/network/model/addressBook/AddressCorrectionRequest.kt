/*
 * Models the body of an address correction request: a required address object whose fields may all
 * be null, with street sent as a JSON array of lines. The street property turns that array into a
 * fixed two-line value.
 */
package com.seldetra.core.android.common.network.model.addressBook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressCorrectionRequest(
    @Json(name = "address")
    val address: Address
) {
    @JsonClass(generateAdapter = true)
    data class Address(
        @Json(name = "telephone")
        val telephone: String?,
        @Json(name = "firstname")
        val firstName: String?,
        @Json(name = "lastname")
        val lastName: String?,
        @Json(name = "city")
        val city: String?,
        @Json(name = "country_id")
        val countryId: String?,
        @Json(name = "postcode")
        val postCode: String?,
        @Json(name = "region")
        val region: String?,
        @Json(name = "region_id")
        val regionId: Int?,
        @Json(name = "street")
        val streetValue: List<String>?
    ) {
        /**
         * Rebuilt on every read; a null list or a missing entry gives an empty string, so a
         * one-line array yields an empty secondLine, and any third line is ignored.
         */
        val street get() = Street(
            firstLine = streetValue?.getOrNull(0).orEmpty(),
            secondLine = streetValue?.getOrNull(1).orEmpty()
        )

        data class Street(
            val firstLine: String,
            val secondLine: String
        )
    }
}
