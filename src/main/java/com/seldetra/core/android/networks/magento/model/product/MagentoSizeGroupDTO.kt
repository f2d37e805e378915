package com.seldetra.core.android.networks.magento.model.product

import id.Json
import id.JsonClass

/**
 * Every field defaults to null, so an empty object still parses.
 */
@JsonClass(generateAdapter = true)
data class MagentoSizeGroupDTO(
    @Json(name = "group_id") val groupId: Int? = null,
    @Json(name = "group_name") val groupName: String? = null,
    @Json(name = "size") val sizes: List<MagentoProductsSizeDTO>? = null
)
