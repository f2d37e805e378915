/*
 * Loads the customer's profile for the in-store rewards screen and publishes it as LiveData.
 * loadUserProfile collects ProfileRepository's result flow in viewModelScope. Each BaseResult
 * becomes an update to the loading, error or unauthorized LiveData inherited from
 * CoroutinesViewModel, or to the profile on success. Each call starts another collection, so two
 * calls run two flows that both write the same values.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.ProfileRepository
import kotlinx.coroutines.launch

/**
 * The customer's points and their value, shown when rewards are used at a store's checkout.
 */
class LoyaltyUseRewardsInStoreViewModel(
    private val profileRepository: ProfileRepository
) : CoroutinesViewModel() {

    /**
     * Private so that only this class can publish a profile; observers get the read-only view
     * below.
     */
    private val _userProfileLiveData = MutableLiveData<MagentoUser>()
    val userProfileLiveData: LiveData<MagentoUser> get() = _userProfileLiveData

    fun loadUserProfile() {
        // Set before launching so the spinner shows before the flow emits its first Loading.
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
                        // A null message becomes an empty string, so observers still receive an
                        // error update.
                        _errorMessage.value = result.message ?: ""
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // Passes the result's message as it is, even when it is null.
                        _unauthorized.value = result.message
                    }
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                }
            }
        }
    }
}
