/*
 * Exposes a user's profile and reward history to the UI as LiveData. Each is loaded by collecting
 * a repository flow of BaseResult values in viewModelScope. Both loaders share the inherited
 * loading flag and unauthorized message, so whichever flow emits last decides the flag's final
 * value.
 */
package com.seldetra.core.android.profile.legacyRewards

import kotlinx.coroutines.launch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.ProfileRepository

class LegacyRewardsViewModel(
	private val profileRepository: ProfileRepository
) : CoroutinesViewModel() {

	private val _userProfileLiveData = MutableLiveData<MagentoUser>()
	/**
	 * Snapshot of the latest profile, read through the public LiveData; it stays null until
	 * loadUserProfile receives its first Success.
	 */
	val userProfile: MagentoUser? get() = userProfileLiveData.value
	val userProfileLiveData: LiveData<MagentoUser> get() = _userProfileLiveData

	private val _rewardsHistoryLiveData = MutableLiveData<List<RewardsHistoryItem>>()
	val rewardsHistoryLiveData: LiveData<List<RewardsHistoryItem>> get() = _rewardsHistoryLiveData

	fun loadRewardHistory() {
		// Set before launching so the loading state shows even before the flow's first emission;
		// every non-Loading branch below clears it.
		_isLoading.value = true
		viewModelScope.launch {
			profileRepository.getRewardHistory().collect {
				when (it) {
					is BaseResult.Loading -> _isLoading.value = true
					is BaseResult.Success -> {
						_isLoading.value = false
						_rewardsHistoryLiveData.value = it.data
					}
					is BaseResult.Error -> {
						// Error and RequireAppUpdate only clear the loading flag, so any
						// previously loaded history stays in place.
						_isLoading.value = false
					}
					is BaseResult.RequireAuthorization -> {
						_isLoading.value = false
						_unauthorized.value = "You need to sign in."
					}
					is BaseResult.RequireAppUpdate -> {
						_isLoading.value = false
					}
				}
			}
		}
	}

	fun loadUserProfile() {
		_isLoading.value = true
		viewModelScope.launch {
			profileRepository.getProfileInformation().collect {
				when (it) {
					is BaseResult.Loading -> _isLoading.value = true
					is BaseResult.Success -> {
						_isLoading.value = false
						_userProfileLiveData.value = it.data
					}
					is BaseResult.Error -> {
						_isLoading.value = false
					}
					is BaseResult.RequireAuthorization -> {
						_isLoading.value = false
						_unauthorized.value = "You need to sign in."
					}
					is BaseResult.RequireAppUpdate -> {
						_isLoading.value = false
					}
				}
			}
		}
	}
}
