package com.seldetra.core.android.reviews.ui.viewmodel

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.reviews.repo.ReviewsRepository

/**
 * Common base of the review form view models; their loading and error state comes from
 * CoroutinesViewModel.
 */
open class ReviewV2BaseViewModel(private val reviewsRepository: ReviewsRepository) : CoroutinesViewModel()
