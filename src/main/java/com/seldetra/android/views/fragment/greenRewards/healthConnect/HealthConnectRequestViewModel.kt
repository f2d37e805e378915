/*
 * Checks whether Health Connect can be used, loads the remote configuration, checks the step-read
 * permission, reads step records for a time window and enrolls the user in green rewards. The
 * client returned by getHealthConnect is what the UI passes back into enrollToGreenRewards and
 * readStepsInputs, so it has to be obtained first and is null when Health Connect is not
 * available. Results reach the UI through private MutableLiveData fields exposed as read-only
 * LiveData, while the agreement flag is Compose state. Both repository calls collect every emitted
 * BaseResult and map it onto those fields.
 */
package com.seldetra.android.views.fragment.greenRewards.healthConnect

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.main.MainRepository
import com.seldetra.core.android.stepRewards.GreenRewardsRepository
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.launch
import java.time.Instant

class HealthConnectRequestViewModel(
    private val mainRepository: MainRepository,
    private val greenRewardsRepository: GreenRewardsRepository
) : CoroutinesViewModel() {

    private val _isPageRefresh = MutableLiveData(false)
    private val _updateHealthConnect = MutableLiveData(false)
    private val _isConfigLoading = MutableLiveData(false)
    private val _remoteConfig = MutableLiveData<RemoteConfigResponse?>(null)
    private val _isPermissionRequest = MutableLiveData(false)
    /**
     * Compose snapshot state that recomposes readers on change; the private setter means it can
     * only be changed through isUserAgreements(Boolean).
     */
    var isUserAgreements by mutableStateOf(false)
        private set
    private val _greenRewardsApplied = MutableLiveData(false)

    /**
     * Returns the client when Health Connect is available; otherwise flags that
     * Health Connect has to be installed or updated.
     */
    fun getHealthConnect(context: Context): HealthConnectClient? {
        // Any status other than the three compared constants falls through to return null without
        // setting the flag. Nothing here sets the flag back to false once it is true.
        val hcStatus = HealthConnectClient.getSdkStatus(context)
        if (hcStatus == HealthConnectClient.SDK_UNAVAILABLE) {
            _updateHealthConnect.value = true
        } else if (hcStatus == HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED) {
            _updateHealthConnect.value = true
        } else if (hcStatus == HealthConnectClient.SDK_AVAILABLE) {
            return HealthConnectClient.getOrCreate(context)
        }
        return null
    }

    fun getRemoteConfig(): LiveData<RemoteConfigResponse?> = _remoteConfig
    fun getUpdateHealthConnect(): LiveData<Boolean> = _updateHealthConnect
    fun isConfigLoading(): LiveData<Boolean> = _isConfigLoading
    fun isPageRefresh(): LiveData<Boolean> = _isPageRefresh
    fun isPermissionRequest(): LiveData<Boolean> = _isPermissionRequest

    fun isUserAgreements(agreements: Boolean) {
        isUserAgreements = agreements
    }

    fun loadRemoteConfig() {
        viewModelScope.launch {
            // Each emission is handled in turn: Loading sets the loading flag, and every other
            // result clears it. Only Success replaces the config, so an Error keeps whatever
            // config was published before.
            mainRepository.getMainConfig().collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isConfigLoading.value = true
                    }
                    is BaseResult.Success -> {
                        _isConfigLoading.value = false
                        val data = result.data
                        _remoteConfig.value = data
                    }
                    is BaseResult.Error -> {
                        _isConfigLoading.value = false
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isConfigLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isConfigLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Flags a permission request when reading steps has not been granted yet.
     */
    fun enrollToGreenRewards(healthConnectClient: HealthConnectClient) {
        // Cleared before the asynchronous check so that a later true is a new value for observers.
        // If every permission is already granted, it stays false.
        _isPermissionRequest.value = false
        val permissions = setOf(
            HealthPermission.getReadPermission(StepsRecord::class),
        )

        viewModelScope.launch {
            val grantedPermissions = healthConnectClient
                .permissionController
                .getGrantedPermissions()

            // The set holds one permission, so this is true only when reading StepsRecord is
            // missing; other granted permissions do not affect it.
            if (!grantedPermissions.containsAll(permissions)) {
                _isPermissionRequest.value = true
            }
        }
    }

    /**
     * Must be called from a coroutine. It returns the records list of a single readRecords
     * response for records between startTime and endTime, and lets any exception thrown by the
     * client reach the caller.
     */
    suspend fun readStepsInputs(
        startTime: Instant,
        endTime: Instant,
        healthConnectClient: HealthConnectClient
    ): List<StepsRecord> {
        return healthConnectClient
            .readRecords(
                ReadRecordsRequest(
                    recordType = StepsRecord::class,
                    timeRangeFilter = TimeRangeFilter.between(
                        startTime,
                        endTime
                    )
                )
            )
            .records
    }

    fun setRemoteConfig(configResponse: RemoteConfigResponse) {
        // Uses postValue, so the call may come from any thread; the value is applied later on the
        // main thread, unlike the direct value writes used elsewhere in this class.
        _remoteConfig.postValue(configResponse)
    }

    // Switches green rewards to Health Connect and publishes whether enrollment succeeded
    fun applyGreenRewards() {
        // These UserStore flags are written before the network call starts, so they stay set
        // whatever the enrollment result turns out to be.
        UserStore.setGreenRewardsHealthConnectActive(true)
        UserStore.setGreenRewardsGoogleFitActive(false)
        viewModelScope.launch {
            // Loading leaves the current value unchanged. Success publishes result.data as is, and
            // Error, RequireAppUpdate and RequireAuthorization all publish false.
            greenRewardsRepository.enrollToGreenRewardsForOnBoarding().collect { result ->
                when (result) {
                    is BaseResult.Error -> {
                        _greenRewardsApplied.value = false
                    }
                    is BaseResult.Loading -> {
                    }
                    is BaseResult.Success -> {
                        _greenRewardsApplied.value = result.data
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _greenRewardsApplied.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _greenRewardsApplied.value = false
                    }
                }
            }
        }
    }

    fun getGreenRewardsApplied(): LiveData<Boolean> = _greenRewardsApplied
}
