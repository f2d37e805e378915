package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One colour value exposed on a product.
 */
@JsonClass(generateAdapter = true)
data class MagentoProductColorDTO(
    @Json(name = "value") val value: String? = null,
)
