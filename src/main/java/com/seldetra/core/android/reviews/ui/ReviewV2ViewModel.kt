/*
 * Holds the state for a reviews screen: it loads a product's reviews, creates an order review,
 * posts a comment for one SKU of that order, and sends up and down votes. Each action sets the
 * inherited _isLoading flag, launches a coroutine, collects the repository flow of BaseResult
 * values and clears the flag on Success, Error, RequireAppUpdate or RequireAuthorization. Only
 * Success changes one of the two LiveData streams. The other results leave the last published view
 * as it was. Callers must set orderData before createOrderReview or submitOrderReview, because
 * both read it when they run.
 */
package com.seldetra.core.android.reviews.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.reviews.model.OrderData
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.reviews.model.ReviewsOrderModelView
import com.seldetra.core.android.reviews.model.reviewResponseToReviewModelView
import com.seldetra.core.android.reviews.model.reviewsResponseToReviewsModelView
import com.seldetra.core.android.reviews.repo.ReviewsRepository
import kotlinx.coroutines.launch

/**
 * Open so it can be subclassed; _isLoading is not declared here and comes through
 * CoroutinesViewModel.
 */
open class ReviewV2ViewModel(
    private val reviewsRepository: ReviewsRepository
) : CoroutinesViewModel() {

    /**
     * Public and mutable, and read at call time; while it is null, createOrderReview does nothing
     * and submitOrderReview only clears the loading flag.
     */
    var orderData: OrderData? = null

    /**
     * Both streams start with default-built views, so they hold a value before the first load;
     * submitOrderReview and the vote handlers build on that current value.
     */
    private val _reviewsLiveData = MutableLiveData(ReviewsModelView())
    private val _orderReviewsLiveData = MutableLiveData(ReviewsOrderModelView())
    /**
     * Read-only view of _reviewsLiveData, kept under this spelling.
     */
    val reviewsLIveData: LiveData<ReviewsModelView>
        get() = _reviewsLiveData
    val orderReviewsLiveData: LiveData<ReviewsOrderModelView>
        get() = _orderReviewsLiveData

    /**
     * On success the whole review list is replaced by the mapped response; a failed load keeps the
     * previously shown list.
     */
    fun getUserReviews(sku: String) {
        // Set before launching so the loading state shows at once, before the flow emits anything.
        _isLoading.value = true
        viewModelScope.launch {
            reviewsRepository
                .fetchReviewsList(sku)
                .collect {
                    when (it) {
                        is BaseResult.Loading -> {
                            _isLoading.value = true
                        }

                        is BaseResult.Success -> {
                            _isLoading.value = false
                            _reviewsLiveData.value = reviewsResponseToReviewsModelView(
                                it.data
                            )

                        }

                        is BaseResult.Error -> {
                            _isLoading.value = false
                        }

                        is BaseResult.RequireAppUpdate -> {
                            _isLoading.value = false
                        }

                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
                        }
                    }
                }
        }
    }

    fun createOrderReview() {
        // The let captures orderData as it is now, so reassigning the property while the request
        // runs does not change the view built on success; when it is null the loading flag is left
        // untouched.
        orderData?.let { orderData ->
            _isLoading.value = true
            viewModelScope.launch {
                reviewsRepository
                    .createOrderReview(
                        orderData = orderData
                    )
                    .collect {
                        when (it) {
                            is BaseResult.Loading -> _isLoading.value = true
                            is BaseResult.Success -> {
                                _isLoading.value = false
                                // Pairs the order sent in the request with the returned data and
                                // replaces the whole order view, including any review text
                                // recorded earlier by submitOrderReview.
                                _orderReviewsLiveData.value =
                                    ReviewsOrderModelView(
                                        orderData = orderData,
                                        orderTurnToData = it.data
                                    )
                            }

                            is BaseResult.Error -> {
                                _isLoading.value = false
                            }

                            is BaseResult.RequireAppUpdate -> {
                                _isLoading.value = false
                            }

                            is BaseResult.RequireAuthorization -> {
                                _isLoading.value = false
                            }
                        }
                    }
            }
        }
    }

    /**
     * The null check on orderData runs inside the outer coroutine, which starts a second coroutine
     * in the same scope for the request and then finishes.
     */
    fun submitOrderReview(skuParent: String, text: String) {
        _isLoading.value = true
        viewModelScope.launch {
            orderData?.let { data ->
                viewModelScope.launch {
                    reviewsRepository
                        .postComment(
                            orderData = data,
                            skuParent = skuParent,
                            text = text
                        )
                        .collect {
                            when (it) {
                                is BaseResult.Loading -> {
                                    _isLoading.value = true
                                }

                                is BaseResult.Success -> {
                                    _isLoading.value = false

                                    // Builds from the current value of the public stream; if that
                                    // value were null, a successful post would publish nothing.
                                    orderReviewsLiveData.value?.run {
                                        // The new view copies the old one and adds the posted SKU
                                        // and text, so the screen can mark that product as
                                        // reviewed without a reload.
                                        _orderReviewsLiveData.value =
                                            ReviewsOrderModelView(
                                                oldView = this,
                                                skuParentWithReview = skuParent,
                                                reviewText = text
                                            )
                                    }
                                }

                                is BaseResult.Error -> {
                                    _isLoading.value = false
                                }

                                is BaseResult.RequireAppUpdate -> {
                                    _isLoading.value = false
                                }

                                is BaseResult.RequireAuthorization -> {
                                    _isLoading.value = false
                                }
                            }
                        }
                }
            } ?: run { _isLoading.value = false }
        }
    }

    /**
     * Sends an up vote; on success the returned review replaces the entry with the same id in the
     * current list.
     */
    fun upVoteReview(reviewId: Int) {
        _isLoading.value = true
        viewModelScope.launch {
            reviewsRepository
                .upVoteReview(reviewId)
                .collect {
                    when (it) {
                        is BaseResult.Loading -> {
                            _isLoading.value = true
                        }

                        is BaseResult.Success -> {
                            _isLoading.value = false

                            // The current view is read once as the base for the rebuilt view and
                            // once, as modelView, for its list; both reads return the same value.
                            val data = _reviewsLiveData.value
                            val updatedItem = reviewResponseToReviewModelView(
                                it.data
                            )
                            val modelView = _reviewsLiveData.value
                            modelView?.run {
                                val availableItems = reviewsList

                                // Replace the voted review with the updated one
                                val newList = availableItems?.let { list ->
                                    ArrayList<ReviewsModelView.ReviewsModelItem>(list.size).apply {
                                        // The copy keeps order and size: with ids [3, 7, 9] and
                                        // reviewId 7 the result is [3, updated, 9]. If no id
                                        // matches, it is a plain copy, and every entry with that
                                        // id is replaced.
                                        list.forEach { item ->
                                            if (item.id == reviewId) add(updatedItem)
                                            else add(item)
                                        }
                                    }
                                }

                                // If reviewsList is null, no new view is published, even though
                                // the loading flag was already cleared.
                                if (newList != null && data != null) _reviewsLiveData.value =
                                    ReviewsModelView(
                                        data,
                                        newList
                                    )

                            }
                        }

                        is BaseResult.Error -> {
                            _isLoading.value = false
                        }

                        is BaseResult.RequireAppUpdate -> {
                            _isLoading.value = false
                        }

                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
                        }
                    }
                }
        }
    }

    /**
     * Works the same way as upVoteReview, but calls downVoteReview on the repository.
     */
    fun downVoteReview(reviewId: Int) {
        _isLoading.value = true
        viewModelScope.launch {
            reviewsRepository
                .downVoteReview(reviewId)
                .collect {
                    when (it) {
                        is BaseResult.Loading -> {
                            _isLoading.value = true
                        }

                        is BaseResult.Success -> {
                            _isLoading.value = false

                            // Base view for the rebuilt state, read before the list is swapped.
                            val data = _reviewsLiveData.value
                            val updatedItem = reviewResponseToReviewModelView(
                                it.data
                            )
                            val modelView = _reviewsLiveData.value
                            modelView?.run {
                                val availableItems = reviewsList

                                // Replace the voted review with the updated one
                                val newList = availableItems?.let { list ->
                                    ArrayList<ReviewsModelView.ReviewsModelItem>(list.size).apply {
                                        // Example: ids [1, 4] with reviewId 4 becomes [1,
                                        // updated]; other entries keep their place.
                                        list.forEach { item ->
                                            if (item.id == reviewId) add(updatedItem)
                                            else add(item)
                                        }
                                    }
                                }

                                // The rebuilt view is published only when both the list and the
                                // base view are present.
                                if (newList != null && data != null) _reviewsLiveData.value =
                                    ReviewsModelView(
                                        data,
                                        newList
                                    )

                            }
                        }

                        is BaseResult.Error -> {
                            _isLoading.value = false
                        }

                        is BaseResult.RequireAppUpdate -> {
                            _isLoading.value = false
                        }

                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
                        }
                    }
                }
        }
    }
}
