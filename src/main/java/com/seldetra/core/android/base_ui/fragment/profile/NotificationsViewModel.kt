/*
 * This view model exposes stored in-app messages, the result of a deletion and a selected type
 * string as LiveData, filling them by collecting NotificationRepository flows in viewModelScope.
 * Both repository actions set the inherited loading flag before launching, then map each
 * BaseResult variant. A terminal result lowers loading, and RequireAuthorization also posts a
 * sign-in message to the inherited unauthorized LiveData. Observers should read the public
 * LiveData while only this class writes the private mutable copies.
 */
package com.seldetra.core.android.base_ui.fragment.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.notifications.repo.NotificationRepository
import com.seldetra.core.android.profile.model.InAppMessageModel

class NotificationsViewModel(
    private val notificationRepository: NotificationRepository
) : CoroutinesViewModel() {

    /**
     * This starts as "NEWEST", so observers get a value before any call to setSelectedType.
     */
    private val _selectedType = MutableLiveData<String>("NEWEST")

    val selectedType: LiveData<String>
        get() = _selectedType

    private val _notificationLiveData = MutableLiveData<List<InAppMessageModel>>()

    val notificationLiveData: LiveData<List<InAppMessageModel>>
        get() = _notificationLiveData

    private val _notificationRemoved = MutableLiveData<Int>()

    val notificationRemoved: LiveData<Int>
        get() = _notificationRemoved

    /**
     * A Loading emission raises the flag again. Success replaces the whole list through an
     * unchecked cast. Error and RequireAppUpdate only lower loading and leave the last list in
     * place.
     */
    fun getStoredInAppMessage() {
        _isLoading.value = true
        viewModelScope.launch {
            notificationRepository.getStoredInAppMessages().collect { result ->
                when(result) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _notificationLiveData.value = result.data as List<InAppMessageModel>
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // Observers of the inherited unauthorized LiveData receive this message.
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }

    /**
     * Every terminal result lowers loading. Loading results are ignored.
     */
    fun deleteAndUpdateInAppMessages(messageForDelete: InAppMessageModel) {
        _isLoading.value = true
        viewModelScope.launch {
            notificationRepository.deleteAndUpdateInAppMessages(messageForDelete).collect { result ->
                when(result) {
                    is BaseResult.Loading -> {

                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // The Int from the repository is forwarded through an unchecked cast; a
                        // cast failure would surface inside the collecting coroutine.
                        _notificationRemoved.value = result.data as Int
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }

    fun setSelectedType(type: String) {
        // postValue is safe to call from any thread, but it applies the value later on the main
        // thread, and several quick calls may collapse into only the last one.
        _selectedType.postValue(type)
    }
}
