/*
 * Describes a search request as optional filter groups, page size, current page and request name,
 * each null when missing.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoSearchCriteriaDTO(
    @Json(name = "filter_groups") val filterGroups: List<MagentoFilterGroupDTO>? = null,
    @Json(name = "page_size") val pageSize: Int? = null,
    @Json(name = "current_page") val currentPage: Int? = null,
    @Json(name = "request_name") val requestName: String? = null
)
