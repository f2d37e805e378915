package com.seldetra.core.android.reviews.ui.adapter

/** Vote taps on a review row of ReviewAdapter. */
interface ReviewsAdapterClickListener {
    fun actionVoteUp(reviewId: Int)
    fun actionVoteDown(reviewId: Int)
}
