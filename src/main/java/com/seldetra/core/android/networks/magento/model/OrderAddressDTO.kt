/*
 * Holds one order address decoded from JSON, with each property bound to its snake_case key
 * through @Json. Every field is nullable and defaults to null, so any key may be absent.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true has Moshi's code generator build an adapter for this class. street is a
 * list of strings rather than a single string.
 */
@JsonClass(generateAdapter = true)
data class OrderAddressDTO(
    @Json(name = "address_type") val addressType: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "country_id") val countryId: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "entity_id") val entityId: Int? = null,
    @Json(name = "firstname") val firstname: String? = null,
    @Json(name = "lastname") val lastname: String? = null,
    @Json(name = "parent_id") val parentId: Int? = null,
    @Json(name = "postcode") val postcode: String? = null,
    @Json(name = "region") val region: String? = null,
    @Json(name = "region_code") val regionCode: String? = null,
    @Json(name = "region_id") val regionId: Int? = null,
    @Json(name = "street") val street: List<String>? = null,
    @Json(name = "telephone") val telephone: String? = null
)
