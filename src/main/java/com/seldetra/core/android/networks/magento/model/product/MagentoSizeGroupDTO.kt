/*
 * Holds one size group read from the JSON keys group_id, group_name and size; each field is
 * nullable and defaults to null.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoSizeGroupDTO(
    @Json(name = "group_id") val groupId: Int? = null,
    @Json(name = "group_name") val groupName: String? = null,
    @Json(name = "size") val sizes: List<MagentoProductsSizeDTO>? = null
)
