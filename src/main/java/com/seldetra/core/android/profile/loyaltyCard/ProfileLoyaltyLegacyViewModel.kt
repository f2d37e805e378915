/*
 * Backs a profile and loyalty screen by turning repository flows into LiveData that the UI
 * observes. Each load or action method sets a loading flag, launches a coroutine in viewModelScope
 * and collects a BaseResult or GreenRewardsResult flow. It maps every emission to loading-flag
 * updates and, on success, to a stored value. Profile, reward history, card activation and coupon
 * generation share the _isLoading flag, while coupon reissue and the active-coupon load use
 * _isLoadingCoupons. Nothing stops a method from running twice, so repeated calls start parallel
 * collectors that write to the same LiveData.
 */
package com.seldetra.core.android.profile.loyaltyCard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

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

import kotlinx.coroutines.launch

import androidx.paging.cachedIn

/**
 * The three repositories are the only data sources, and each result reaches the UI solely through
 * the LiveData pairs below, where a private mutable field sits behind a read-only getter.
 */
class ProfileLoyaltyLegacyViewModel(
    private val profileRepository: ProfileRepository,
    private val couponsRepository: CouponsRepository,
    private val greenRewardsRepository: GreenRewardsRepository
) : CoroutinesViewModel() {

    private val _userProfileLiveData: MutableLiveData<MagentoUser> = MutableLiveData()
    val userProfileLiveData: LiveData<MagentoUser> get() = _userProfileLiveData
    /**
     * This is a synchronous snapshot for callers that cannot observe; it stays null until
     * loadUserProfile receives its first Success.
     */
    val userProfile: MagentoUser? get() = userProfileLiveData.value

    /**
     * Holds the last successful history; Error and authorization outcomes leave an earlier list in
     * place rather than clearing it.
     */
    private val _rewardsHistoryLiveData: MutableLiveData<List<RewardsHistoryItem>> = MutableLiveData()
    val rewardsHistoryLiveData: LiveData<List<RewardsHistoryItem>> get() = _rewardsHistoryLiveData

    private val _loyaltyCardStatus: MutableLiveData<LoyaltyCardStatus> = MutableLiveData()
    val loyaltyCardStatus: LiveData<LoyaltyCardStatus> get() = _loyaltyCardStatus

    private val _activeCoupons: MutableLiveData<List<CouponResponse>> = MutableLiveData()
    val activeCoupons: LiveData<List<CouponResponse>> get() = _activeCoupons

    /**
     * Only setListType writes this, and no method in this class reads it back.
     */
    private val _listType: MutableLiveData<CouponType> = MutableLiveData()
    val listType: LiveData<CouponType> get() = _listType

    private val _generatedCoupons: MutableLiveData<List<CouponResponse>> = MutableLiveData()
    val generatedCoupons: LiveData<List<CouponResponse>> get() = _generatedCoupons

    /**
     * This flag is kept apart from _isLoading so that coupon reissue and loadCoupons can drive
     * their own progress indicator without touching the screen-wide one.
     */
    var _isLoadingCoupons: MutableLiveData<Boolean> = MutableLiveData()
    val isLoadingCoupons: LiveData<Boolean> get() = _isLoadingCoupons

    /**
     * Nullable because every non-success final outcome of reissuedCoupon writes null, letting
     * observers tell a failed reissue from a successful one.
     */
    private val _couponReissued: MutableLiveData<CouponResponse?> = MutableLiveData()
    val couponReissued: LiveData<CouponResponse?> get() = _couponReissued

    /**
     * Unlike the other holders, this one starts with an explicit null value, so an observer
     * receives null at once instead of waiting for the first load.
     */
    private val _greenRewards: MutableLiveData<GreenRewards?> = MutableLiveData(null)
    val greenRewards: LiveData<GreenRewards?> get() = _greenRewards

    /**
     * Only ever set to true here and never reset, so once raised it stays raised for the life of
     * the view model.
     */
    private val _restoreGreenRewards: MutableLiveData<Boolean> = MutableLiveData()
    val restoreGreenRewards: LiveData<Boolean> get() = _restoreGreenRewards

    /**
     * The flag is raised before the launch so the UI shows progress even before the flow's first
     * emission. Only RequireAuthorization also posts a sign-in message to _unauthorized, and Error
     * keeps any previously loaded profile.
     */
    fun loadUserProfile() {
        _isLoading.value = true
        viewModelScope.launch {
            // Setting LiveData.value requires the main thread; viewModelScope runs on the main
            // dispatcher, so these assignments are valid inside the collector.
            profileRepository.getProfileInformation().collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        _unauthorized.value = "You need to sign in."
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _userProfileLiveData.value = result.data
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Follows the same pattern as loadUserProfile, but RequireAuthorization here only clears the
     * flag and sends no _unauthorized message.
     */
    fun loadRewardHistory() {
        _isLoading.value = true
        viewModelScope.launch {
            profileRepository.getRewardHistory().collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _rewardsHistoryLiveData.value = result.data
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    fun activateCard() {
        _isLoading.value = true
        // The status switches to IN_ACTIVATING before the request starts. A Success replaces it;
        // any other final outcome sets NOT_ACTIVATED.
        _loyaltyCardStatus.value = LoyaltyCardStatus.IN_ACTIVATING
        viewModelScope.launch {
            // The argument false is passed unchanged to the repository, and the card status
            // follows whatever final BaseResult the flow emits.
            profileRepository.activateLoyaltyCard(false).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                        _loyaltyCardStatus.value = LoyaltyCardStatus.NOT_ACTIVATED
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        _loyaltyCardStatus.value = LoyaltyCardStatus.NOT_ACTIVATED
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _loyaltyCardStatus.value = result.data
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                        _loyaltyCardStatus.value = LoyaltyCardStatus.NOT_ACTIVATED
                    }
                }
            }
        }
    }

    /**
     * Writes the status directly. If activateCard is still collecting, its next final emission
     * overwrites this value.
     */
    fun setLoyaltyCardStatus(status: LoyaltyCardStatus) {
        _loyaltyCardStatus.value = status
    }

    /**
     * Every call builds a new pager flow with its own cache scoped to viewModelScope. Callers that
     * reuse the returned flow share cached pages and keep them across configuration changes, while
     * calling the method again starts a fresh cache.
     */
    fun fetchActiveCoupons() =
        couponsRepository.getActiveCouponsPager().cachedIn(viewModelScope)

    /**
     * Applies the same per-call caching to the history pager as fetchActiveCoupons does to active
     * coupons.
     */
    fun fetchHistoryCoupons() =
        couponsRepository.getHistoryCouponsPager().cachedIn(viewModelScope)

    /**
     * Only Success writes _generatedCoupons, so a failed generation leaves any earlier generated
     * list visible.
     */
    fun generateCoupons() {
        _isLoading.value = true
        viewModelScope.launch {
            couponsRepository.generateCoupons().collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _generatedCoupons.value = result.data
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
     * Uses the coupon-specific loading flag. Every non-success final outcome writes null, so a
     * stale reissued coupon is not kept after a failure.
     */
    fun reissuedCoupon(code: String) {
        _isLoadingCoupons.value = true
        viewModelScope.launch {
            couponsRepository.couponReissued(code).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoadingCoupons.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoadingCoupons.value = false
                        _couponReissued.value = result.data
                    }
                    is BaseResult.Error -> {
                        _isLoadingCoupons.value = false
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

    fun loadCoupons() {
        _isLoadingCoupons.value = true
        viewModelScope.launch {
            // The fixed argument 1 is always passed, and only a Success from this single request
            // replaces _activeCoupons.
            couponsRepository.getCustomerActiveCoupons(1).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoadingCoupons.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoadingCoupons.value = false
                        _activeCoupons.value = result.data
                    }
                    is BaseResult.Error -> {
                        _isLoadingCoupons.value = false
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoadingCoupons.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoadingCoupons.value = false
                    }
                }
            }
        }
    }

    /**
     * Stores the selected coupon type for observers; it triggers no loading by itself.
     */
    fun setListType(listType: CouponType) {
        _listType.value = listType
    }

    /**
     * Neither loading flag is touched, so the UI shows no progress for this request. Only Success
     * and RequireRestoreGreenRewards change state, and the other branches deliberately do nothing.
     */
    fun loadGreenRewards() {
        viewModelScope.launch {
            greenRewardsRepository.getGreenRewards().collect { rewardsResult ->
                when (rewardsResult) {
                    is GreenRewardsResult.Success -> {
                        // The received rewards value replaces the initial null, and later Success
                        // emissions from the same flow overwrite it.
                        _greenRewards.value = rewardsResult.data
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
                        // Raises the restore signal without changing _greenRewards, so observers
                        // see both the last rewards value and the request to restore.
                        _restoreGreenRewards.value = true
                    }
                }
            }
        }
    }

}
