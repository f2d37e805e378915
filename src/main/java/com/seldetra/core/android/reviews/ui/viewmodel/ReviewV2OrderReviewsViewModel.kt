/*
 * Drives an order review screen from the order in orderData, which must be set before either
 * method is called. createOrderReview fetches review data for that order and publishes it, paired
 * with the order, in orderReviewsLiveData. submitOrderReview posts a comment for one parent SKU
 * and folds the text into the current model. The two share the inherited _isLoading flag. Only
 * createOrderReview reports failures through reviewError; a failed comment just clears loading.
 */
package com.seldetra.core.android.reviews.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.turnto.OrderReviewResponse
import com.seldetra.core.android.reviews.model.OrderData
import com.seldetra.core.android.reviews.model.ReviewsOrderModelView
import com.seldetra.core.android.reviews.repo.ReviewsRepository

class ReviewV2OrderReviewsViewModel(private val reviewsRepository: ReviewsRepository) :
    ReviewV2BaseViewModel(reviewsRepository) {

    val orderReviewsLiveData: LiveData<ReviewsOrderModelView>
        get() = _orderReviewsLiveData

    val reviewError: LiveData<Boolean>
        get() = _reviewError

    /**
     * Starts with a default model, so submitOrderReview's success path has something to build on
     * even before createOrderReview succeeds.
     */
    private val _orderReviewsLiveData = MutableLiveData(
        ReviewsOrderModelView()
    )
    /**
     * This class only ever sets this to true.
     */
    private val _reviewError = MutableLiveData<Boolean>()

    var orderData : OrderData? = null

    fun createOrderReview() {
        // With no orderData, nothing happens, and the loading flag is left untouched.
        orderData?.let { data ->
            _isLoading.value = true
            viewModelScope.launch {
                reviewsRepository.createOrderReview(data)
                    .collect { result ->
                        when (result) {
                            is BaseResult.Error -> {
                                _isLoading.value = false
                                _reviewError.value = true
                            }
                            is BaseResult.Loading -> _isLoading.value = true
                            is BaseResult.RequireAppUpdate -> {
                                _isLoading.value = false
                                _reviewError.value = true
                            }
                            is BaseResult.RequireAuthorization -> {
                                _isLoading.value = false
                                _reviewError.value = true
                            }
                            is BaseResult.Success<*> -> {
                                _isLoading.value = false
                                // The cast expects the repository's success payload to be an
                                // OrderReviewResponse; any other type throws here.
                                _orderReviewsLiveData.value = ReviewsOrderModelView(data, result.data as OrderReviewResponse)
                            }
                        }
                    }
            }
        }
    }

    fun submitOrderReview(skuParent: String, text: String) {
        // Loading is set before orderData is checked, so the run branch below has to clear it
        // again when there is no order.
        _isLoading.value = true
        viewModelScope.launch {
            orderData?.let { data ->
                viewModelScope.launch {
                    reviewsRepository.postComment(data, skuParent, text).collect {
                        when (it) {
                            is BaseResult.Error -> _isLoading.value = false
                            is BaseResult.Loading -> _isLoading.value = true
                            is BaseResult.RequireAppUpdate -> _isLoading.value = false
                            is BaseResult.RequireAuthorization -> _isLoading.value = false
                            is BaseResult.Success<*> -> {
                                _isLoading.value = false
                                val orderReview = it.data as OrderReviewResponse
                                // With no current model, the update is skipped; loading has
                                // already been cleared above.
                                val currentOrderReview = orderReviewsLiveData.value ?: return@collect
                                // The new model is built from the current one plus the SKU and the
                                // comment text.
                                _orderReviewsLiveData.value = ReviewsOrderModelView(currentOrderReview, skuParent, text)
                            }
                        }
                    }
                }
            } ?: run { _isLoading.value = false }
        }
    }
}
