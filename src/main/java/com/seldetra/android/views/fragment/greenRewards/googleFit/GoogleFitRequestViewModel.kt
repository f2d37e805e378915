/*
 * Holds the state for the screen that chooses Google Fit for green rewards, exposing read-only
 * LiveData backed by private mutable fields. applyGreenRewards first makes Google Fit the stored
 * tracking source and then collects the enrollment flow, publishing its result. loadRemoteConfig
 * collects the main config flow, raising a loading flag while Loading is emitted and publishing
 * the data on Success, while setRemoteConfig can replace that value directly. The user agreement
 * flag is Compose state, read and written through the two isUserAgreements overloads.
 */
package com.seldetra.android.views.fragment.greenRewards.googleFit

import kotlinx.coroutines.launch
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.main.MainRepository
import com.seldetra.core.android.stepRewards.GreenRewardsRepository
import com.seldetra.core.android.utils.UserStore

class GoogleFitRequestViewModel (
    private val mainRepository: MainRepository,
    private val greenRewardsRepository: GreenRewardsRepository
): CoroutinesViewModel() {

    private val _isPageRefresh = MutableLiveData(false)
    private val _updateGoogleFit = MutableLiveData(false)
    private val _isConfigLoading = MutableLiveData(false)
    private val _remoteConfig = MutableLiveData<RemoteConfigResponse?>(null)
    /**
     * Compose state rather than LiveData, so a composable that reads it through isUserAgreements()
     * during composition recomposes when it changes.
     */
    private var userAgreements by mutableStateOf(false)
    private val _greenRewardsApplied = MutableLiveData(false)

    val greenRewardsApplied: LiveData<Boolean>
        get() = _greenRewardsApplied

    fun applyGreenRewards() {
        // The stored flags change before the request and whatever its outcome, so Google Fit stays
        // active locally even when enrollment fails, and Health Connect is always switched off
        // alongside.
        UserStore.setGreenRewardsGoogleFitActive(true)
        UserStore.setGreenRewardsHealthConnectActive(false)
        viewModelScope.launch {
            greenRewardsRepository.enrollToGreenRewardsForOnBoarding().collect {
                // Loading keeps the last value, while error, update and authorization results all
                // publish false, so only a Success can report true, carrying the repository's own
                // flag.
                when(it) {
                    is BaseResult.Error -> _greenRewardsApplied.setValue(false)
                    is BaseResult.Loading -> Unit
                    is BaseResult.RequireAppUpdate -> _greenRewardsApplied.setValue(false)
                    is BaseResult.RequireAuthorization -> _greenRewardsApplied.setValue(false)
                    is BaseResult.Success -> _greenRewardsApplied.setValue(it.data)
                }
            }
        }
    }

    val remoteConfig: LiveData<RemoteConfigResponse?>
        get() = _remoteConfig
    val updateGoogleFit: LiveData<Boolean>
        get() = _updateGoogleFit
    val isConfigLoading: LiveData<Boolean>
        get() = _isConfigLoading
    val isPageRefresh: LiveData<Boolean>
        get() = _isPageRefresh

    fun loadRemoteConfig() {
        viewModelScope.launch {
            mainRepository.getMainConfig().collect {
                // The flag turns true on Loading and false on every other result, and on Success
                // it is cleared before the config is published.
                when (it) {
                    is BaseResult.Error -> _isConfigLoading.setValue(false)
                    is BaseResult.Loading -> _isConfigLoading.setValue(true)
                    is BaseResult.RequireAppUpdate -> _isConfigLoading.setValue(false)
                    is BaseResult.RequireAuthorization -> _isConfigLoading.setValue(false)
                    is BaseResult.Success -> {
                        _isConfigLoading.setValue(false)
                        _remoteConfig.setValue(it.data)
                    }
                }
            }
        }
    }

    fun setRemoteConfig(configResponse: RemoteConfigResponse) {
        // postValue hands the update to the main thread, so this may be called from any thread. A
        // setValue from loadRemoteConfig that lands before the posted value is dispatched is then
        // overwritten by it.
        _remoteConfig.postValue(configResponse)
    }
    fun isUserAgreements(): Boolean {
        return userAgreements
    }

    /**
     * The Boolean parameter is all that separates this setter from the getter of the same name.
     */
    fun isUserAgreements(agreed: Boolean) {
        userAgreements = agreed
    }
}
