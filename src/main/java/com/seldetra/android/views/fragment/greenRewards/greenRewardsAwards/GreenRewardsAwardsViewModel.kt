/*
 * Loads a user's green rewards awards and exposes them to the UI as read-only LiveData, along with
 * a loading flag. loadRewardsAwards collects a flow of BaseResult from GreenRewardsRepository
 * inside viewModelScope. It turns the loading flag on for Loading and off for every other result.
 * The award list is published only on Success.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsAwards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsAwards
import com.seldetra.core.android.main.MainRepository
import com.seldetra.core.android.stepRewards.GreenRewardsRepository
import kotlinx.coroutines.launch

class GreenRewardsAwardsViewModel(
    private val mainRepository: MainRepository,
    private val greenRewardsRepository: GreenRewardsRepository
) : CoroutinesViewModel() {

    /**
     * The mutable backing fields stay private, and the getters below expose them only as LiveData,
     * so observers cannot write to them.
     */
    private val _isPageRefresh = MutableLiveData(false)
    private val _isConfigLoading = MutableLiveData(false)
    private val _awards = MutableLiveData<List<GreenRewardsAwards>>()

    val awards: LiveData<List<GreenRewardsAwards>>
        get() = _awards

    val isConfigLoading: LiveData<Boolean>
        get() = _isConfigLoading

    val isPageRefresh: LiveData<Boolean>
        get() = _isPageRefresh

    fun loadRewardsAwards(uid: String) {
        viewModelScope.launch {
            // Each call starts a new collection, so calling it again while a previous flow is
            // still emitting lets both update the same LiveData.
            greenRewardsRepository.getGreenRewardsAwards(uid).collect { result ->
                when (result) {
                    is BaseResult.Loading   -> _isConfigLoading.value = true
                    is BaseResult.Success   -> {
                        _isConfigLoading.value = false
                        // Only Success writes the list, so after Error, RequireAppUpdate or
                        // RequireAuthorization the previously shown awards stay in place.
                        _awards.value = result.data
                    }
                    is BaseResult.Error     -> _isConfigLoading.value = false
                    is BaseResult.RequireAppUpdate  -> _isConfigLoading.value = false
                    is BaseResult.RequireAuthorization  -> _isConfigLoading.value = false
                }
            }
        }
    }

}
