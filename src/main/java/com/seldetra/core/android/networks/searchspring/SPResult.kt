/*
 * Holds one search result item decoded from JSON by Moshi, with price, image and swatch data kept
 * as nullable strings and lists. Callers read imageUrl for the preferred picture and pair
 * showMapPrice with showMapText to decide whether to hide the price behind a fixed label.
 */
package com.seldetra.core.android.networks.searchspring

import com.seldetra.core.android.utils.converter.SPSwatch
import com.seldetra.core.android.utils.converter.SingleToArray
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so keys missing from the JSON leave that field null instead of
 * failing the decode.
 */
@JsonClass(generateAdapter = true)
data class SPResult(

    val brand: String? = null,
    val description: String? = null,
    @Json(name="final_price") val final_price: String? = null,
    val gender: String? = null,
    val id: String? = null,
    @Json(name="imageUrl")
    val imageUrlLegacy: String? = null,
    @Json(name="cached_image_crop")
    val cachedImageCrop: String? = null,
    @Json(name="cached_thumbnail_crop")
    val cachedThumbnailCrop: String? = null,
    val intellisuggestData: String? = null,
    val intellisuggestSignature: String? = null,

    @Json(name="item_type")
    val itemType: String? = null,
    val mobile_hidden_product: String? = null,
    val msrp: String? = null,
    val name: String? = null,

    val price: String? = null,

    @SingleToArray
    val color: List<String>? = null,


    @Json(name = "regular_price")
    val regularPrice: String? = null,
    val sale: String? = null,
    val sku: String? = null,
    val style: String? = null,
    val thumbnailImageUrl: String? = null,
    val uid: String? = null,
    val url: String? = null,
    @SPSwatch
    @Json(name = "ss_swatches")
    val swatches: List<SPSwatchesItem>? = null,

    @Json(name="price_map")
    val mapPrice: String? = null

) {
    // Prefers the cached crop, falling back to the legacy image URL
    val imageUrl get() = cachedImageCrop ?: imageUrlLegacy

    fun showMapPrice(): Boolean {
        // Elvis binds tighter than the comparison, so "12.50" gives true, while null, "0" or
        // non-numeric text fall back to 0.0 and give false.
        return mapPrice?.toDoubleOrNull() ?: 0.0 > 0.0
    }
    /**
     * Returns the same label on every call, whatever the field values.
     */
    fun showMapText(): String {
        return "SEE CART FOR PRICE"
    }
}
