/*
 * Holds one new-release product as read from JSON, with @Json mapping the snake_case keys to
 * properties. Every field is nullable, so an absent key becomes null rather than failing the
 * parse.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewReleaseProductResponse(
  @Json(name = "age_group") val ageGroup: String?,
  val brand: String?,
  val category: String?,
  val color: String?,
  val gender: String?,
  val id: String?,
  val image: String?,
  @Json(name = "image_crop") val imageCrop: String?,
  val name: String?,
  val price: Double?,
  @Json(name = "nickname") val nickname: String?,
  @Json(name = "product_id") val productId: Int?,
  @Json(name = "product_url") val productUrl: String?,
  @Json(name = "release_date") val releaseDate: String?,
  val sku: String?,
  @Json(name = "special_price") val specialPrice: Double?,
  val button: NewReleasesButton?
) {
  /**
   * Prefers the cropped image and uses image only when imageCrop is null; if both are null, the
   * result is null.
   */
  fun getImageUrl() = imageCrop ?: image
}
