/*
 * Holds the source picker's state in private mutable LiveData and exposes each value read-only.
 * loadRemoteConfig collects the main config flow in viewModelScope and turns each BaseResult into
 * updates of the loading flag and the stored config. setRemoteConfig lets a caller supply a config
 * directly without fetching, and setSelectedSource stores the chosen source.
 */
package com.seldetra.android.views.fragment.greenRewards.selectStepSource

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.main.MainRepository
import com.seldetra.core.android.stepRewards.GreenRewardsRepository
import kotlinx.coroutines.launch

class SelectStepSourceViewModel(
    private val mainRepository: MainRepository,
    private val greenRewardsRepository: GreenRewardsRepository
): CoroutinesViewModel() {
    private val _isPageRefresh = MutableLiveData(false)
    private val _selectedSource = MutableLiveData<GreenRewardsSource>()
    private val _isConfigLoading = MutableLiveData(false)
    /**
     * Starts as null, which keeps the page on its loading branch until a config is loaded or set.
     */
    private val _remoteConfig = MutableLiveData<RemoteConfigResponse?>(null)

    val remoteConfig: LiveData<RemoteConfigResponse?> get() =_remoteConfig
    val selectedSource: LiveData<GreenRewardsSource> get() = _selectedSource
    val isConfigLoading: LiveData<Boolean> get() = _isConfigLoading
    val isPageRefresh: LiveData<Boolean> get() = _isPageRefresh

    /**
     * Each call launches a separate collector, so repeated calls run several collections that
     * write the same fields.
     */
    fun loadRemoteConfig() {
        viewModelScope.launch {
            mainRepository.getMainConfig().collect { value ->
                when (value) {
                    is BaseResult.Loading -> _isConfigLoading.value = true
                    is BaseResult.Success -> {
                        // Clears the flag before publishing the config, and the page then switches
                        // from the spinner to the content.
                        _isConfigLoading.value = false
                        _remoteConfig.value = value.data
                    }

                    is BaseResult.Error, is BaseResult.RequireAppUpdate, is BaseResult.RequireAuthorization -> {
                        // On any failure result the flag is cleared but the previous config is
                        // kept. With no config yet, the page then shows only the close icon.
                        _isConfigLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Assigning .value is LiveData's setValue, which must run on the main thread.
     */
    fun setRemoteConfig(configResponse: RemoteConfigResponse) {
        _remoteConfig.value = configResponse
    }

    fun setSelectedSource(active: GreenRewardsSource) {
        _selectedSource.value = active
    }

}
