package com.seldetra.core.android.networks.magento.model.product

import id.Json
import id.JsonClass

/**
 * One colour value exposed on a product.
 */
@JsonClass(generateAdapter = true)
data class MagentoProductColorDTO(
    @Json(name = "value") val value: String? = null,
)
