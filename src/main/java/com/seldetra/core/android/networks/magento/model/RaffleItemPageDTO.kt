/*
 * Holds a page of raffle item DTOs read from JSON, with its search criteria and total count, each
 * null when absent.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RaffleItemPageDTO(
    @Json(name = "items") val items: List<MagentoRaffleItemDTO>? = null,
    @Json(name = "search_criteria") val searchCriteriaDTO: MagentoSearchCriteriaDTO? = null,
    @Json(name = "total_count") val totalCount: Int? = null,
)
