/*
 * Holds what a product's reviews screen shows: a ratings summary, a star count, a list of review
 * items and an optional product. The secondary constructors build a new state from an existing
 * one. They replace either the review list or the product and copy the summary fields unchanged.
 */
package com.seldetra.core.android.reviews.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse

data class ReviewsModelView(
    val productForReview: ProductForReview?= null,
    val errorView: Boolean,
    val ratingsSummaryTitle: String,
    val starCount: Int,
    val ratingsSummarySubtitle: String,
    val reviewsList: List<ReviewsModelItem>
) {
    /**
     * The no-argument form is the error state: errorView is true, both texts are empty, the star
     * count is zero and there are no reviews.
     */
    constructor() : this(
        productForReview = null,
        errorView = true,
        ratingsSummaryTitle = "",
        starCount = 0,
        ratingsSummarySubtitle = "",
        reviewsList = listOf()
    )

    @Parcelize
    data class ReviewsModelItem(
        val id: Int,
        val rating: Int,
        val date: String,
        val user: String,
        val reviewText: String,
        val upVoted: String,
        val downVoted: String,
        val reviewTitle: String,
        val media : ReviewsResponse.Media?
    ) : Parcelable
    
    /**
     * Copies errorView and the summary fields from oldItem and swaps in newReviews, but sets
     * productForReview to null instead of carrying it over.
     */
    constructor(oldItem: ReviewsModelView, newReviews : List<ReviewsModelItem>) : this(
        productForReview = null,
        errorView = oldItem.errorView,
        ratingsSummaryTitle = oldItem.ratingsSummaryTitle,
        starCount = oldItem.starCount,
        ratingsSummarySubtitle = oldItem.ratingsSummarySubtitle,
        reviewsList = newReviews
    )
    /**
     * Keeps oldItem's summary fields and review list and attaches the given product.
     */
    constructor(oldItem: ReviewsModelView, productForReview: ProductForReview) : this(
        productForReview = productForReview,
        errorView = oldItem.errorView,
        ratingsSummaryTitle = oldItem.ratingsSummaryTitle,
        starCount = oldItem.starCount,
        ratingsSummarySubtitle = oldItem.ratingsSummarySubtitle,
        reviewsList = oldItem.reviewsList
    )
}
