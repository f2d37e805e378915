/*
 * Loads the text block with identifier "store-coupons-cancel" and publishes it through
 * rewardsCouponsCancel for the UI to observe. The loading flag comes from CoroutinesViewModel and
 * is switched on as each call starts.
 */
package com.seldetra.core.android.profile.couponsCancel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.repo.CouponsRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import kotlinx.coroutines.launch

/**
 * The coupon detail sheet's text: a CMS block with {coupon_name} and {coupon_cost} placeholders.
 */
class CouponsCancelViewModel(
    private val profileRepository: ProfileRepository,
    private val couponsRepository: CouponsRepository,
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {

    private val _rewardsCouponsCancel = MutableLiveData<String>()
    val rewardsCouponsCancel: LiveData<String> get() = _rewardsCouponsCancel

    fun loadCancelRewardsConfig() {
        // Set before the coroutine starts, so observers see loading at once.
        _isLoading.value = true
        viewModelScope.launch {
            // A result other than Loading or Success only clears the loading flag. No error or
            // unauthorized value is published, and the previous text stays.
            categoryRepository.getCMSBlockContentByIdentifier("store-coupons-cancel").collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _rewardsCouponsCancel.value = result.data
                    }
                    else -> _isLoading.value = false
                }
            }
        }
    }
}
