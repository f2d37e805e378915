package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A gift card option with its [value] and [id].
 */
@JsonClass(generateAdapter = true)
data class MagentoGiftCardDTO(
    @Json(name = "value") val value: String? = null,
    @Json(name = "id") val id: String? = null,
)
