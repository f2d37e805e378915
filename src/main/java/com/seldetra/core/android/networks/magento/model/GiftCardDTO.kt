/*
 * Holds four optional gift-card strings that Moshi maps to the short JSON keys i, c, a and ba.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftCardDTO(
    @Json(name = "i")
    val id: String? = null,
    @Json(name = "c")
    val code: String? = null,
    @Json(name = "a")
    val amount: String? = null,
    @Json(name = "ba")
    val baseAmount: String? = null
)
