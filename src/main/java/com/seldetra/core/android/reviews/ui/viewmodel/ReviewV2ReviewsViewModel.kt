package com.seldetra.core.android.reviews.ui.viewmodel

import com.seldetra.core.android.reviews.repo.ReviewsRepository
import com.seldetra.core.android.reviews.ui.ReviewV2ViewModel

/**
 * The product review list of the large reviews screen: loading and voting as ReviewV2ViewModel
 * does them.
 */
class ReviewV2ReviewsViewModel(
    reviewsRepository: ReviewsRepository
) : ReviewV2ViewModel(reviewsRepository)
