/*
 * Holds the state of a single product review form as read-only LiveData, each backed by a private
 * mutable copy. The form's state is a fit size, several category flags, a guideline toggle, an
 * upload flag and the attached media list. The screen pushes values in through the on-setters and
 * the add and remove media methods, then submits with addNewReview. addNewReview collects the
 * repository's result flow and turns each result into loading, uploaded and error state. Every
 * write uses LiveData's value setter, so callers must be on the main thread.
 */
package com.seldetra.core.android.reviews.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.reviews.model.FitSize
import com.seldetra.core.android.reviews.model.PostReview
import com.seldetra.core.android.reviews.model.ProductForReview
import com.seldetra.core.android.reviews.model.ProductForReviewMedia
import com.seldetra.core.android.reviews.repo.ReviewsRepository

class ReviewV2AddReviewViewModel(private val reviewsRepository: ReviewsRepository) :
    ReviewV2BaseViewModel(reviewsRepository) {

    val fitSize: LiveData<FitSize> get() = _fitSize
    private val _fitSize = MutableLiveData<FitSize>()

    val reviewIsUploaded: LiveData<Boolean> get() = _reviewIsUploaded
    private val _reviewIsUploaded = MutableLiveData<Boolean>()

    val reviewsMediaLiveData: LiveData<List<ProductForReviewMedia>> get() = _reviewsMediaLiveData
    /**
     * Starts as an empty list, so adding and removing media always has a list to work from.
     */
    private val _reviewsMediaLiveData = MutableLiveData<List<ProductForReviewMedia>>(emptyList())

    /**
     * Plain property, not LiveData, so changes to it are not observed by anyone.
     */
    var productForReview: ProductForReview? = null

    val isAthletic: LiveData<Boolean> get() = _isAthletic
    private val _isAthletic = MutableLiveData<Boolean>()

    val isDress: LiveData<Boolean> get() = _isDress
    private val _isDress = MutableLiveData<Boolean>()

    val isEnableGuideline: LiveData<Boolean> get() = _isEnableGuideline
    private val _isEnableGuideline = MutableLiveData<Boolean>()

    val isLifestyle: LiveData<Boolean> get() = _isLifestyle
    private val _isLifestyle = MutableLiveData<Boolean>()

    val isReviewLoading: LiveData<Boolean> get() = _isReviewLoading
    private val _isReviewLoading = MutableLiveData<Boolean>()

    val isWork: LiveData<Boolean> get() = _isWork
    private val _isWork = MutableLiveData<Boolean>()

    /**
     * Builds a new list rather than changing the old one, so observers get a fresh value.
     * Duplicates are not checked: adding the same media twice gives two entries.
     */
    fun addMediaToList(media: ProductForReviewMedia) {
        val list = _reviewsMediaLiveData.value
        val newList = if (list != null) {
            list + media
        } else {
            listOf(media)
        }
        _reviewsMediaLiveData.value = newList
    }

    fun addNewReview(postReview: PostReview) {
        // Set before the coroutine starts, so the UI shows progress at once, before the flow emits
        // anything.
        _isReviewLoading.value = true
        viewModelScope.launch {
            reviewsRepository.postReview(postReview)
                .collect {
                    when (it) {
                        is BaseResult.Error -> {
                            _isReviewLoading.value = false
                            _reviewIsUploaded.value = false
                            // Falls back to a fixed text when the result has no message.
                            _errorMessage.value = it.message ?: "Network Error"
                        }
                        is BaseResult.Loading -> _isReviewLoading.value = true
                        is BaseResult.RequireAppUpdate -> {
                            _isReviewLoading.value = false
                            _reviewIsUploaded.value = false
                            _errorMessage.value = it.message ?: "Network Error"
                        }
                        is BaseResult.RequireAuthorization -> {
                            _isReviewLoading.value = false
                            _reviewIsUploaded.value = false
                        }
                        is BaseResult.Success<*> -> {
                            _isReviewLoading.value = false
                            _reviewIsUploaded.value = true
                        }
                    }
                }
        }
    }

    /**
     * These setters overwrite state directly. A result from an addNewReview collection that is
     * still running can overwrite it again.
     */
    fun onIsReviewLoading(status: Boolean) {
        _isReviewLoading.value = status
    }

    fun onReviewIsUploaded(status: Boolean) {
        _reviewIsUploaded.value = status
    }

    fun onReviewMediaLiveData(value: List<ProductForReviewMedia>) {
        _reviewsMediaLiveData.value = value
    }

    fun onSetEnableGuideline(status: Boolean) {
        _isEnableGuideline.value = status
    }

    fun onSetFitSize(value: FitSize) {
        _fitSize.value = value
    }

    fun onSetIsAthletic(status: Boolean) {
        _isAthletic.value = status
    }

    fun onSetIsDress(status: Boolean) {
        _isDress.value = status
    }

    fun onSetIsLifeStyle(status: Boolean) {
        _isLifestyle.value = status
    }

    fun onSetIsWork(status: Boolean) {
        _isWork.value = status
    }

    /**
     * Removes every entry whose mediaUrl matches, so a list [a, b, a] with a removed becomes [b].
     * If the current value is null, nothing is written.
     */
    fun removeMediaFromList(media: ProductForReviewMedia) {
        val list = _reviewsMediaLiveData.value
            ?.filter { it.mediaUrl != media.mediaUrl }
        if (list != null) {
            _reviewsMediaLiveData.value = list
        }
    }
}
