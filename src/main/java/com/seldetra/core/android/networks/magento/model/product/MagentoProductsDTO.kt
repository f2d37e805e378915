/*
 * Product list response: the decoded items plus total_count, each left null when its key is
 * missing.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoProductsDTO(
    @Json(name = "items") val items: List<MagentoProductDTO>? = null,
    @Json(name = "total_count") val totalCount: Int? = null,
)
