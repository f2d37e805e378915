/*
 * Converts a reviews response into the screen state, mapping each review to a display item. A null
 * review list gives the no-argument error state. An empty list gives a "No Ratings" prompt. A
 * non-empty list gives a summary built from the review count and the product's average rating.
 * Both converters are function-typed properties, so they can be passed wherever a mapping function
 * is expected.
 */
@file:JvmName("ReviewsModelViewKt")

package com.seldetra.core.android.reviews.model

import com.seldetra.core.android.common.extenstion.formatTurnToServerFormatToViewTimeDefaults
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse
import kotlin.math.roundToInt

val reviewsResponseToReviewsModelView: (reviewsResponse: ReviewsResponse) -> ReviewsModelView
    = { reviewsResponse ->
        val reviews = reviewsResponse.reviews
        when {
            reviews == null -> ReviewsModelView()
            reviews.isNotEmpty() -> {
                // The title counts the reviews in this response and does not use
                // productRatingValue: three reviews give "3 ratings".
                val ratingsSummaryTitle = "${reviews.size.toString()} ratings"
                val averageRating = reviewsResponse.productRatingValue

                // starCount rounds the average to the nearest whole star, and the subtitle shows
                // the unrounded value: an average of 4.2 gives 4 stars and "4.2 out of 5 stars".
                ReviewsModelView(
                    productForReview = null,
                    errorView = false,
                    ratingsSummaryTitle = ratingsSummaryTitle,
                    starCount = averageRating.roundToInt(),
                    ratingsSummarySubtitle = "$averageRating out of 5 stars",
                    reviewsList = reviews.map { reviewResponseToReviewModelView(it) }
                )
            }
            else -> {
                val ratingsSummaryTitle = "No Ratings"
                val ratingsSummarySubtitle = "Be the first to review this item"
                ReviewsModelView(
                    productForReview = null,
                    errorView = false,
                    ratingsSummaryTitle = ratingsSummaryTitle,
                    starCount = 0,
                    ratingsSummarySubtitle = ratingsSummarySubtitle,
                    reviewsList = emptyList()
                )
            }
        }
    }

val reviewResponseToReviewModelView: (reviewResponse: ReviewsResponse.Review) -> ReviewsModelView.ReviewsModelItem
    = { reviewResponse ->
        ReviewsModelView.ReviewsModelItem(
            id = reviewResponse.id?:0,
            rating = reviewResponse.rating?:0,
            date = reviewResponse.dateCreated?.formatTurnToServerFormatToViewTimeDefaults() ?: "",
            user = "${reviewResponse.user?.firstName} ${reviewResponse.user?.lastName}",
            reviewText = reviewResponse.text ?: "",
            upVoted = reviewResponse.upVotes.toString(),
            downVoted = reviewResponse.downVotes.toString(),
            reviewTitle = reviewResponse.title ?: "",
            media = reviewResponse.media
        )
    }
