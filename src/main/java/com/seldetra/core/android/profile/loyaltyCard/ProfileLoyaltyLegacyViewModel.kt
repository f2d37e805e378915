package com.seldetra.core.android.profile.loyaltyCard

import androidx.lifecycle.n0_2
import androidx.lifecycle.u0_2

import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.GreenRewardsResult
import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.profile.model.CouponType
import com.seldetra.core.android.profile.model.LoyaltyCardStatus
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.CouponsRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import com.seldetra.core.android.raffle.model.GreenRewards
import com.seldetra.core.android.stepRewards.GreenRewardsRepository

import g6.Q

import rm.l

/**
 * Backs the legacy loyalty profile screen: user profile, reward history, loyalty card status,
 * coupons and green rewards. Each private mutable holder is exposed as a read-only property;
 * _isLoading and _unauthorized come from CoroutinesViewModel.
 */
class ProfileLoyaltyLegacyViewModel(
    private val profileRepository: ProfileRepository,
    private val couponsRepository: CouponsRepository,
    private val greenRewardsRepository: GreenRewardsRepository
) : CoroutinesViewModel() {

    private val _userProfileLiveData: u0_2<MagentoUser> = u0_2()
    val userProfileLiveData: n0_2<MagentoUser> get() = _userProfileLiveData
    /**
     * Only a Success in loadUserProfile stores a profile, so this is null until then.
     */
    val userProfile: MagentoUser? get() = userProfileLiveData.d()

    private val _rewardsHistoryLiveData: u0_2<List<RewardsHistoryItem>> = u0_2()
    val rewardsHistoryLiveData: n0_2<List<RewardsHistoryItem>> get() = _rewardsHistoryLiveData

    private val _loyaltyCardStatus: u0_2<LoyaltyCardStatus> = u0_2()
    val loyaltyCardStatus: n0_2<LoyaltyCardStatus> get() = _loyaltyCardStatus

    private val _activeCoupons: u0_2<List<CouponResponse>> = u0_2()
    val activeCoupons: n0_2<List<CouponResponse>> get() = _activeCoupons

    private val _listType: u0_2<CouponType> = u0_2()
    val listType: n0_2<CouponType> get() = _listType

    private val _generatedCoupons: u0_2<List<CouponResponse>> = u0_2()
    val generatedCoupons: n0_2<List<CouponResponse>> get() = _generatedCoupons

    var _isLoadingCoupons: u0_2<Boolean> = u0_2()
    val isLoadingCoupons: n0_2<Boolean> get() = _isLoadingCoupons

    private val _couponReissued: u0_2<CouponResponse?> = u0_2()
    val couponReissued: n0_2<CouponResponse?> get() = _couponReissued

    /**
     * This is the only holder given an explicit null start value.
     */
    private val _greenRewards: u0_2<GreenRewards?> = u0_2(null)
    val greenRewards: n0_2<GreenRewards?> get() = _greenRewards

    private val _restoreGreenRewards: u0_2<Boolean> = u0_2()
    val restoreGreenRewards: n0_2<Boolean> get() = _restoreGreenRewards

    fun loadUserProfile() {
        // The flag is raised before the flow is collected so the screen shows progress
        // immediately. Every outcome except Loading clears it again.
        _isLoading.k(true)
        viewModelScope.Q {
            profileRepository.getProfileInformation().collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoading.k(true)
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.k(false)
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.k(false)
                        _unauthorized.k("You need to sign in.")
                    }
                    is BaseResult.Success -> {
                        _isLoading.k(false)
                        _userProfileLiveData.k(result.data)
                    }
                    is BaseResult.Error -> {
                        _isLoading.k(false)
                    }
                }
            }
        }
    }

    fun loadRewardHistory() {
        _isLoading.k(true)
        viewModelScope.Q {
            profileRepository.getRewardHistory().collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoading.k(true)
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.k(false)
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.k(false)
                    }
                    is BaseResult.Success -> {
                        _isLoading.k(false)
                        _rewardsHistoryLiveData.k(result.data)
                    }
                    is BaseResult.Error -> {
                        _isLoading.k(false)
                    }
                }
            }
        }
    }

    fun activateCard() {
        _isLoading.k(true)
        // The status switches to IN_ACTIVATING before the request starts. Only a Success replaces
        // it, so any other outcome leaves IN_ACTIVATING in place until setLoyaltyCardStatus is
        // called.
        _loyaltyCardStatus.k(LoyaltyCardStatus.IN_ACTIVATING)
        viewModelScope.Q {
            profileRepository.activateLoyaltyCard().collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoading.k(true)
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.k(false)
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.k(false)
                    }
                    is BaseResult.Success -> {
                        _isLoading.k(false)
                        _loyaltyCardStatus.k(result.data)
                    }
                    is BaseResult.Error -> {
                        _isLoading.k(false)
                    }
                }
            }
        }
    }

    /**
     * This sets the card status directly without any request, bypassing activateCard.
     */
    fun setLoyaltyCardStatus(status: LoyaltyCardStatus) {
        _loyaltyCardStatus.k(status)
    }

    fun fetchActiveCoupons() =
        couponsRepository.getActiveCouponsPager().l(viewModelScope)

    fun fetchHistoryCoupons() =
        couponsRepository.getHistoryCouponsPager().l(viewModelScope)

    fun generateCoupons() {
        _isLoading.k(true)
        viewModelScope.Q {
            couponsRepository.generateCoupons().collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoading.k(true)
                    }
                    is BaseResult.Success -> {
                        _isLoading.k(false)
                        // Generated coupons are kept apart from activeCoupons; a Success replaces
                        // the previous list.
                        _generatedCoupons.k(result.data)
                    }
                    is BaseResult.Error -> {
                        _isLoading.k(false)
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.k(false)
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.k(false)
                    }
                }
            }
        }
    }

    fun reissuedCoupon(code: String) {
        // Reissue progress goes into _isLoadingCoupons rather than the shared _isLoading. Every
        // non-Loading outcome writes couponReissued, with null for each failure kind, so observers
        // always get a result.
        _isLoadingCoupons.k(true)
        viewModelScope.Q {
            couponsRepository.couponReissued(code).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoadingCoupons.k(true)
                    }
                    is BaseResult.Success -> {
                        _isLoadingCoupons.k(false)
                        _couponReissued.k(result.data)
                    }
                    is BaseResult.Error -> {
                        _isLoadingCoupons.k(false)
                        _couponReissued.k(null)
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoadingCoupons.k(false)
                        _couponReissued.k(null)
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoadingCoupons.k(false)
                        _couponReissued.k(null)
                    }
                }
            }
        }
    }

    fun loadCoupons() {
        _isLoading.k(true)
        viewModelScope.Q {
            // Progress from this flow is reported through _isLoadingCoupons, and results go to
            // activeCoupons, not generatedCoupons.
            couponsRepository.getCustomerActiveCoupons(1).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoadingCoupons.k(true)
                    }
                    is BaseResult.Success -> {
                        _isLoadingCoupons.k(false)
                        _activeCoupons.k(result.data)
                    }
                    is BaseResult.Error -> {
                        _isLoadingCoupons.k(false)
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoadingCoupons.k(false)
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoadingCoupons.k(false)
                    }
                }
            }
        }
    }

    fun setListType(listType: CouponType) {
        _listType.k(listType)
    }

    /**
     * This flow never touches any loading flag. Only Success and RequireRestoreGreenRewards change
     * state; every other outcome keeps the last greenRewards value.
     */
    fun loadGreenRewards() {
        viewModelScope.Q {
            greenRewardsRepository.getGreenRewards().collect { rewardsResult ->
                when (rewardsResult) {
                    is GreenRewardsResult.Success -> {
                        _greenRewards.k(rewardsResult.data)
                    }
                    is GreenRewardsResult.RequireAppUpdate -> {
                    }
                    is GreenRewardsResult.RequireAuthorization -> {
                    }
                    is GreenRewardsResult.Error -> {
                    }
                    is GreenRewardsResult.Loading -> {
                    }
                    is GreenRewardsResult.RequireRestoreGreenRewards -> {
                        // This class only ever sets the restore flag to true and never clears it.
                        _restoreGreenRewards.k(true)
                    }
                }
            }
        }
    }

}
