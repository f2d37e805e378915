/*
 * Models the body for submitting a review: rating, reviewer, product skus, text, title, dimension
 * values and media. Every field is non-null, so each must be supplied when the object is built and
 * each is written to JSON. Empty lists are allowed where there are no photos, videos or
 * dimensions.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TurnToReviewRequest(
    @Json(name = "rating") val rating: Int,
    @Json(name = "user") val user: User,
    @Json(name = "catalogItems") val catalogItems: List<CatalogItem>,
    @Json(name = "text") val text: String,
    @Json(name = "title") val title: String,
    @Json(name = "dimensions") val dimensions: List<Dimensions>,
    @Json(name = "media") val media: Media
) {
    /**
     * Only the sku identifies the product being reviewed.
     */
    @JsonClass(generateAdapter = true)
    data class CatalogItem(
        @Json(name = "sku") val sku: String
    )

    /**
     * Each entry carries a bare integer value and no name.
     */
    @JsonClass(generateAdapter = true)
    data class Dimensions(
        @Json(name = "value") val value: Int
    )

    /**
     * Both lists are required, so a review without media still sends two empty lists.
     */
    @JsonClass(generateAdapter = true)
    data class Media(
        @Json(name = "photo") val photo: List<Photo>,
        @Json(name = "video") val video: List<Video>
    )

    @JsonClass(generateAdapter = true)
    data class Photo(
        @Json(name = "caption") val caption: String,
        @Json(name = "b64data") val b64data: String
    )

    @JsonClass(generateAdapter = true)
    data class User(
        @Json(name = "firstName") val firstName: String,
        @Json(name = "lastName") val lastName: String,
        @Json(name = "emailAddress") val emailAddress: String
    )

    /**
     * Both strings are required for every video sent.
     */
    @JsonClass(generateAdapter = true)
    data class Video(
        @Json(name = "caption") val caption: String,
        @Json(name = "url") val url: String
    )
}
