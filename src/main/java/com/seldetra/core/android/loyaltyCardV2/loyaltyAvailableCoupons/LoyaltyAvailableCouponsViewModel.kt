/*
 * Supplies the loyalty coupons screen with paged active and history coupons, a CMS block list, the
 * user profile, a refresh signal and the result of reissuing a coupon. Paged lists are repository
 * flows cached in viewModelScope, while the other loaders launch a coroutine that collects a
 * repository flow of BaseResult and copies each state into private MutableLiveData exposed as
 * read-only LiveData. The loading and unauthorized LiveData it writes come from
 * CoroutinesViewModel.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import androidx.paging.cachedIn
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.CouponsRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import java.security.SecureRandom

class LoyaltyAvailableCouponsViewModel(
    private val couponsRepository: CouponsRepository,
    private val profileRepository: ProfileRepository,
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {

    private var _blockListItems = MutableLiveData<List<CMSBlockListItem>>()
    val blockListItem: LiveData<List<CMSBlockListItem>>
        get() = _blockListItems

    /**
     * Nullable so that null can mean the last reissue attempt ended without success.
     */
    private val _couponReissued = MutableLiveData<CouponResponse?>()
    val couponReissued: LiveData<CouponResponse?>
        get() = _couponReissued

    private val _userProfileLiveData = MutableLiveData<MagentoUser>()

    val userProfileLiveData: LiveData<MagentoUser>
        get() = _userProfileLiveData

    private val _refreshKey = MutableLiveData<Int>()

    val refreshKey: LiveData<Int>
        get() = _refreshKey

    /**
     * Each call wraps a new pager flow in cachedIn, so callers should keep the returned flow
     * rather than call this again.
     */
    fun fetchActiveCoupons() = couponsRepository.getActiveCouponsPager().cachedIn(viewModelScope)

    fun fetchHistoryCoupons() = couponsRepository.getHistoryCouponsPager().cachedIn(viewModelScope)

    fun loadCmsBlock(id: String) {
        // Set before launching so observers see loading at once, before the flow's first emission.
        _isLoading.value = true
        viewModelScope.launch {
            val result = categoryRepository.getCMSBlockByIdentifier(id)
            result.collect {
                when (it) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // Only success replaces the block list; every other terminal state just
                        // clears loading and keeps the previous list.
                        _blockListItems.value = it.data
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
     * Tracks reissuedCoupon only, separate from the inherited loading flag used by loadCmsBlock.
     */
    var _isLoadingCoupons = MutableLiveData<Boolean>()

    val isLoadingCoupons: LiveData<Boolean>
        get() = _isLoadingCoupons

    fun loadUserProfile() {
        viewModelScope.launch {
            val result = profileRepository.getProfileInformation()
            result.collect {
                // Only success and missing authorization have an effect here; loading, error and
                // update states are ignored and no loading flag is touched.
                when (it) {
                    is BaseResult.Loading -> {

                    }
                    is BaseResult.Success -> {
                        _userProfileLiveData.value = it.data
                    }
                    is BaseResult.Error -> {

                    }
                    is BaseResult.RequireAppUpdate -> {

                    }
                    is BaseResult.RequireAuthorization -> {
                        // Sets the inherited unauthorized LiveData so the screen can ask the user
                        // to sign in.
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }

    fun refresh() {
        // Each call stores a new random Int, giving observers of refreshKey a fresh value to react
        // to.
        _refreshKey.value = SecureRandom().nextInt()
    }

    fun reissuedCoupon(code: String) {
        // Cleared by every terminal state below, so the flag stays true only while the request is
        // in flight.
        _isLoadingCoupons.value = true
        viewModelScope.launch {
            val result = couponsRepository.couponReissued(code)
            result.collect {
                when (it) {
                    is BaseResult.Loading -> {
                        _isLoadingCoupons.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoadingCoupons.value = false
                        _couponReissued.value = it.data
                    }
                    is BaseResult.Error -> {
                        _isLoadingCoupons.value = false
                        // Error, app-update and authorization states all post null, so an observer
                        // cannot tell these three failures apart.
                        _couponReissued.value = null
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoadingCoupons.value = false
                        _couponReissued.value = null
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoadingCoupons.value = false
                        _couponReissued.value = null
                    }
                }
            }
        }
    }

}
