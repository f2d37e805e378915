package com.seldetra.core.android.reviews.model

/**
 * A new product review as the add-review form collects it, before ReviewsRepository.postReview
 * turns it into a TurnToReviewRequest.
 */
data class PostReview(
    val sku: String,
    val rating: Int,
    val reviewTitle: String,
    val reviewText: String,
    val user: ReviewUser,
    val fitSize: FitSize?,
    val bestUsed: List<BestUses>,
    val media: List<MediaReviewResult>
)
