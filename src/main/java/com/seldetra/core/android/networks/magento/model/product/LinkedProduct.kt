/*
 * Models one linked product as Moshi reads it from JSON: every field is nullable and defaults to
 * null, so absent keys leave null, and the getters below choose which image URL to show.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkedProduct(

	@Json(name = "color")
	val color: String? = null,

	@Json(name = "color_primary")
	val colorPrimary: String? = null,

	@Json(name = "sku")
	val sku: String? = null,

	@Json(name = "swatch")
	val swatchLegacy: String? = null,

	@Json(name = "thumbnail")
	val thumbnailLegacy: String? = null,

	@Json(name = "thumbnail_crop")
	val thumbnailCrop: String? = null,

	@Json(name = "swatch_crop")
	val swatchCrop: String? = null,

	@Json(name = "url")
	val url: String? = null,

	@Json(name = "min_price")
	val minPrice: Double? = null,

	@Json(name = "price")
	val price: Double? = null,

	@Json(name = "price_map")
	val priceMap: Double? = null
) {
	/**
	 * The cropped value wins whenever it is non-null; for example, a null swatch_crop with swatch
	 * set yields swatch.
	 */
	val swatchImageUrl: String? get() = swatchCrop ?: swatchLegacy
	val thumbnailUrl: String? get() = thumbnailCrop ?: thumbnailLegacy
}
