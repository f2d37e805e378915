package com.seldetra.core.android.networks.magento.model.product

import id.Json
import id.JsonClass

/**
 * A gift card option with its [value] and [id].
 */
@JsonClass(generateAdapter = true)
data class MagentoGiftCardDTO(
    @Json(name = "value") val value: String? = null,
    @Json(name = "id") val id: String? = null,
)
