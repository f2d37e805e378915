/*
 * Converts review results into the form ProductDetailViewModel exposes, toggling the shared
 * loading flag around the request.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse
import com.seldetra.core.android.reviews.model.reviewsResponseToReviewsModelView
import kotlinx.coroutines.flow.FlowCollector

class UserReviewsCollector(private val viewModel: ProductDetailViewModel): FlowCollector<BaseResult<ReviewsResponse?>> {
    override suspend fun emit(value: BaseResult<ReviewsResponse?>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                // value.data is nullable and is passed unchecked to
                // reviewsResponseToReviewsModelView, so a success with no response still publishes
                // whatever that converter returns for null.
                viewModel._reviewsLiveData.value = reviewsResponseToReviewsModelView(value.data)
            }
            is BaseResult.Error -> {
                // Failures only clear the flag; reviews already published stay.
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.value = false
            }
        }
    }
}
