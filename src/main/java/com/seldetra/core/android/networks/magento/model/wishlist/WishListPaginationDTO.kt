package com.seldetra.core.android.networks.magento.model.wishlist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable with null defaults, so an empty object decodes.
 */
@JsonClass(generateAdapter = true)
data class WishListPaginationDTO(
        @Json(name = "items")             var items: List<WishListDTO>? = null,
        @Json(name = "total_count")       var totalCount: Int? = null
)
