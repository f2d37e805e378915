/*
 * Holds the state behind the coupon redeem sheet: the user's profile, for the points balance, and
 * the coupons returned by a redeem call. Both loaders collect a repository flow and map each
 * BaseResult onto the loading flag, error message, unauthorized message or their own LiveData. All
 * of these come from CoroutinesViewModel except the two declared here.
 */
package com.seldetra.core.android.profile.createCoupons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.CouponsRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import kotlinx.coroutines.launch

/**
 * Redeems points into store coupons: the profile gives the balance, generateCoupons spends the
 * points on the server and returns the new coupons.
 */
class CreateCouponsViewModel(
    private val profileRepository: ProfileRepository,
    private val couponsRepository: CouponsRepository
) : CoroutinesViewModel() {

    private val _userProfileLiveData = MutableLiveData<MagentoUser>()
    val userProfileLiveData: LiveData<MagentoUser> get() = _userProfileLiveData

    /**
     * Holds the full list returned by the server. The fragment reads only the first coupon's code.
     */
    private val _generatedCoupons = MutableLiveData<List<CouponResponse>>()
    val generatedCoupons: LiveData<List<CouponResponse>> get() = _generatedCoupons

    /**
     * Sets loading before launching, so the UI shows the spinner before the flow emits. A Loading
     * result sets it again, and every other result clears it.
     */
    fun loadUserProfile() {
        _isLoading.value = true
        viewModelScope.launch {
            profileRepository.getProfileInformation().collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _userProfileLiveData.value = result.data
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                        // A null message becomes an empty string, so observers always get a
                        // non-null value.
                        _errorMessage.value = result.message ?: ""
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // Forwarded as is. The fragment ignores it and calls handleUnauthorized on
                        // the host.
                        _unauthorized.value = result.message
                    }
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                }
            }
        }
    }

    /**
     * Follows the same result mapping as loadUserProfile. Both calls share one loading flag, so
     * whichever finishes first clears it while the other may still be running.
     */
    fun generateCoupons() {
        _isLoading.value = true
        viewModelScope.launch {
            couponsRepository.generateCoupons().collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // An empty list is still posted, and observers then react with no coupon
                        // code.
                        _generatedCoupons.value = result.data
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = result.message ?: ""
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        _unauthorized.value = result.message
                    }
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                }
            }
        }
    }
}
