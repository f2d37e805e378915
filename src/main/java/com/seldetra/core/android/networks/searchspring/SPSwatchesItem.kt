/*
 * Holds one swatch variant parsed from snake_case JSON keys and is Parcelable for passing between
 * Android components, with helpers that pick image URLs and decide whether the map price shows.
 */
package com.seldetra.core.android.networks.searchspring

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SPSwatchesItem(
    @Json(name = "collection_id")
    val collectionId: String? = null,
    val color: String? = null,
    @Json(name = "color_primary")
    val colorPrimary: String? = null,
    val name: String? = null,
    @Json(name = "product_id")
    val productId: String? = null,
    @Json(name = "product_page_thumbnail")
    val productPageThumbnail: String? = null,
    val sku: String? = null,
    val swatch: String? = null,
    @Json(name = "swatch_crop")
    val swatchCrop: String? = null,
    val thumbnail: String? = null,
    @Json(name = "thumbnail_crop")
    val thumbnailCrop: String? = null,
    val url: String? = null,

    @Json(name = "price_map")
    val priceMap: String? = null,
    val price: String? = null,
    @Json(name = "min_price")
    val minPrice: String? = null,

): Parcelable {
    fun showMapPrice(): Boolean {
        // True only when priceMap parses as a number above zero; null, non-numeric text, "0" or a
        // negative value gives false.
        return priceMap?.toDoubleOrNull()?.let { it > 0 }?:false
    }

    /**
     * Both URL getters prefer the cropped image and fall back to the plain one when the crop is
     * null.
     */
    val swatchImageUrl: String? get() = swatchCrop ?: swatch
    val thumbnailUrl: String? get() = thumbnailCrop ?: thumbnail

}
