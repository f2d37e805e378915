/*
 * Holds the rewards information sheet's state as separate LiveData streams: the reward points
 * info, the customer profile, three balance strings and two loading flags. Values are either
 * pushed in through the set functions or come from the two load functions. Each load function
 * collects a repository flow and moves its own flag on every emission. The config load has its own
 * flag, so the config and profile loads can run side by side without one clearing the other's
 * loading state.
 */
package com.seldetra.core.android.profile.rewardsInfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RCRewardPointsInfo
import com.seldetra.core.android.main.MainRepository
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.ProfileRepository
import kotlinx.coroutines.launch

/**
 * The rewards information sheet: the reward points info from the remote config and the
 * customer's profile with its balances.
 */
class RewardsInformationViewModel(
    private val profileRepository: ProfileRepository,
    private val categoryRepository: CategoryRepository,
    private val mainRepository: MainRepository
) : CoroutinesViewModel() {

    /**
     * Loading flag for loadRemoteConfig only; loadUserProfile drives the base class's isLoading
     * instead.
     */
    private val _isConfigLoading = MutableLiveData<Boolean>()
    val isConfigLoading: LiveData<Boolean> get() = _isConfigLoading

    private val _rewardsPointsInfo = MutableLiveData<RCRewardPointsInfo>()
    val rewardsPointsInfo: LiveData<RCRewardPointsInfo> get() = _rewardsPointsInfo

    private val _userProfileLiveData = MutableLiveData<MagentoUser>()
    val userProfileLiveData: LiveData<MagentoUser> get() = _userProfileLiveData

    private val _rewardBalance = MutableLiveData<String>()
    val rewardBalance: LiveData<String> get() = _rewardBalance
    private val _currencyBalance = MutableLiveData<String>()
    val currencyBalance: LiveData<String> get() = _currencyBalance
    private val _pointBalanceTotal = MutableLiveData<String>()
    val pointBalanceTotal: LiveData<String> get() = _pointBalanceTotal

    fun setRewardsPointsInfo(info: RCRewardPointsInfo) {
        _rewardsPointsInfo.value = info
    }

    fun setExistProfile(user: MagentoUser) {
        _userProfileLiveData.value = user
    }

    /**
     * The three streams are set one after another, so an observer of the first can run before the
     * other two change. Like the other setters, it assigns value, which LiveData accepts only on
     * the main thread.
     */
    fun setRewardsBalance(pointBalance: String, currency: String, pointBalanceTotal: String) {
        _rewardBalance.value = pointBalance
        _currencyBalance.value = currency
        _pointBalanceTotal.value = pointBalanceTotal
    }

    fun loadRemoteConfig() {
        // Raised before launching so the UI shows loading at once, rather than waiting for the
        // flow's first Loading result.
        _isConfigLoading.value = true
        viewModelScope.launch {
            mainRepository.getMainConfig().collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isConfigLoading.value = true
                    is BaseResult.Success -> {
                        _isConfigLoading.value = false
                        // The info is taken only when data, rewardPoints and info are all
                        // non-null; otherwise the earlier value stays and only the flag drops.
                        result.data.data?.rewardPoints?.info?.let { _rewardsPointsInfo.value = it }
                    }
                    else -> _isConfigLoading.value = false
                }
            }
        }
    }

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
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // An authorization failure passes its message on through the base class's
                        // unauthorized stream; any other failure only drops the flag.
                        _unauthorized.value = result.message
                    }
                    else -> _isLoading.value = false
                }
            }
        }
    }
}
