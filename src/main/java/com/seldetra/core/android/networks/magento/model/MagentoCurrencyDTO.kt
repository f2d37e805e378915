package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The cart's currency.
 */
@JsonClass(generateAdapter = true)
data class MagentoCurrencyDTO(
    @Json(name = "quote_currency_code") val quoteCurrencyCode: String? = null,
)
