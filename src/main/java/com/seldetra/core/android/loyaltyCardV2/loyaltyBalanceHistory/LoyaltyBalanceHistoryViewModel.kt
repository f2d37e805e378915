/*
 * Holds a selected view type and a list of balance history items for the screen. Each public load
 * call passes one ProfileRepository flow to loadHistory, which collects it in viewModelScope. The
 * Loading, Success, Error and authorization results are mapped onto the loading, list, error and
 * unauthorized LiveData.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Balance history of one kind (rewards, green rewards or Sunbit), chosen by the view type.
 */
class LoyaltyBalanceHistoryViewModel(
    private val profileRepository: ProfileRepository,
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {

    private val _rewardsViewType = MutableLiveData<LoyaltyViewType>()
    val rewardsViewType: LiveData<LoyaltyViewType> get() = _rewardsViewType

    private val _rewardsHistoryLiveData = MutableLiveData<List<RewardsHistoryItem>>()
    val rewardsHistoryLiveData: LiveData<List<RewardsHistoryItem>> get() = _rewardsHistoryLiveData

    /**
     * Only stores the type; which load method runs is left to the caller.
     */
    fun setRewardsViewType(viewType: LoyaltyViewType) {
        _rewardsViewType.value = viewType
    }

    fun loadRewardHistory() = loadHistory(profileRepository.getRewardHistory())

    fun loadGreenRewardsHistory() = loadHistory(profileRepository.getGreenRewardsHistory())

    fun loadSunbitHistory() = loadHistory(profileRepository.getSunbitHistory())

    private fun loadHistory(history: Flow<BaseResult<List<RewardsHistoryItem>>>) {
        // Loading is raised before launching so the screen shows progress before the flow's first
        // emission.
        _isLoading.value = true
        viewModelScope.launch {
            // Each call starts a separate collection. Two loads in a row both write the same
            // LiveData, and whichever emits last wins.
            history.collect { baseResult ->
                when (baseResult) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        // Setting value needs the main thread; viewModelScope collects on the main
                        // dispatcher, so this holds as long as collection stays there.
                        _isLoading.value = false
                        _rewardsHistoryLiveData.value = baseResult.data
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                        // A missing message is posted as an empty string, so observers still
                        // receive an error event.
                        _errorMessage.value = baseResult.message ?: ""
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        _unauthorized.value = baseResult.message
                    }
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                }
            }
        }
    }
}
