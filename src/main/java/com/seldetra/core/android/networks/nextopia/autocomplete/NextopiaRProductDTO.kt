/*
 * One product hit from the autocomplete results; every field, including price and sale price, is a
 * nullable string read from a capitalised JSON key.
 */
package com.seldetra.core.android.networks.nextopia.autocomplete

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextopiaRProductDTO(
    @Json(name = "Sku") var sku: String? = null,
    @Json(name = "Name") var name: String? = null,
    @Json(name = "Image") var image: String? = null,
    @Json(name = "Url") var url: String? = null,
    @Json(name = "Price") var price: String? = null,
    @Json(name = "Saleprice") var saleprice: String? = null
)
