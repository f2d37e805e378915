/*
 * Models a review-list response: the reviews, the paging numbers offset, limit and total, and any
 * errors. Nested types describe each review's user, catalog items, rating breakdown and media. All
 * fields are nullable except Video's caption and url, which must be present. productRatingValue
 * reads the average rating of the first catalog item of the first review, and falls back to 0 when
 * any step is null or empty. Media, Photo and Video are Parcelable so they can be put in an
 * Android Bundle or Intent.
 */
package com.seldetra.core.android.common.network.model.turnto

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
data class ReviewsResponse(
    @Json(name = "reviews") val reviews: List<Review>?,
    @Json(name = "offset") val offset: Int?,
    @Json(name = "limit") val limit: Int?,
    @Json(name = "total") val total: Int?,
    @Json(name = "errors") val errors: List<Errors>?
) {
    // The product's average rating, as TurnTo sends it with the catalog item of each review.
    val productRatingValue: Float
        get() = reviews?.firstOrNull()?.catalogItems?.firstOrNull()?.averageRating ?: 0f

    /**
     * Per-product figures carried inside each review. averageRating is a Float, so fractional
     * ratings survive parsing.
     */
    @JsonClass(generateAdapter = true)
    data class CatalogItem(
        @Json(name = "sku") val sku: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "reviewCount") val reviewCount: Int?,
        @Json(name = "ratingCount") val ratingCount: Int?,
        @Json(name = "averageRating") val averageRating: Float?,
        @Json(name = "ratingBreakdown") val ratingBreakdown: RatingBreakdown?
    )

    /**
     * Used both by the response and by each Review, so errors can appear at either level.
     */
    @JsonClass(generateAdapter = true)
    data class Errors(
        @Json(name = "message") val message: String?,
        @Json(name = "code") val code: Int?
    )

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Media(
        @Json(name = "photo") val photo: List<Photo>?,
        @Json(name = "video") val video: List<Video>?
    ) : Parcelable

    /**
     * Every field is nullable, so a photo with no URLs still parses.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Photo(
        @Json(name = "id") val id: Int?,
        @Json(name = "caption") val caption: String?,
        @Json(name = "normalUrl") val normalUrl: String?,
        @Json(name = "thumbnailUrl") val thumbnailUrl: String?,
        @Json(name = "originalUrl") val originalUrl: String?
    ) : Parcelable

    /**
     * Holds one count per star level from 1 to 5; any count may be null.
     */
    @JsonClass(generateAdapter = true)
    data class RatingBreakdown(
        @Json(name = "stars1") val stars1: Int?,
        @Json(name = "stars2") val stars2: Int?,
        @Json(name = "stars3") val stars3: Int?,
        @Json(name = "stars4") val stars4: Int?,
        @Json(name = "stars5") val stars5: Int?
    )

    /**
     * Has both dateCreated and date as separate nullable strings; neither is parsed into a date
     * type here.
     */
    @JsonClass(generateAdapter = true)
    data class Review(
        @Json(name = "id") val id: Int?,
        @Json(name = "rating") val rating: Int?,
        @Json(name = "title") val title: String?,
        @Json(name = "text") val text: String?,
        @Json(name = "reviewedFlag") val reviewedFlag: Boolean?,
        @Json(name = "upVotes") val upVotes: Int?,
        @Json(name = "downVotes") val downVotes: Int?,
        @Json(name = "dateCreated") val dateCreated: String?,
        @Json(name = "errors") val errors: List<Errors>?,
        @Json(name = "user") val user: User?,
        @Json(name = "catalogItems") val catalogItems: List<CatalogItem>?,
        @Json(name = "date") val date: String?,
        @Json(name = "media") val media: Media?
    )

    /**
     * Holds reviewer details, each of which may be null.
     */
    @JsonClass(generateAdapter = true)
    data class User(
        @Json(name = "nickName") val nickName: String?,
        @Json(name = "firstName") val firstName: String?,
        @Json(name = "lastName") val lastName: String?,
        @Json(name = "emailAddress") val emailAddress: String?,
        @Json(name = "city") val city: String?,
        @Json(name = "state") val state: String?,
        @Json(name = "country") val country: String?
    )

    /**
     * Unlike the other types in this file, caption and url are non-null, so the generated adapter
     * fails for a video that lacks either one.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Video(
        @Json(name = "caption") val caption: String,
        @Json(name = "url") val url: String
    ) : Parcelable
}
