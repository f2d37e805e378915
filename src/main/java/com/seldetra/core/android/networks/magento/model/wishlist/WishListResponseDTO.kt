package com.seldetra.core.android.networks.magento.model.wishlist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to a wish-list add or remove: whether it worked and the wish-list item concerned.
 */
@JsonClass(generateAdapter = true)
data class WishListResponseDTO(
    @Json(name = "result") val result: Boolean? = null,
    @Json(name = "wishlist_item_id") val wishListItemId: String? = null,
)
