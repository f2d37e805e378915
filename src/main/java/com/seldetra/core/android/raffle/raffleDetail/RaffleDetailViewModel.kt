/*
 * Each public action launches a coroutine in viewModelScope that collects a repository stream and
 * passes every emission to handleResult. handleResult drives the loading, error, app-update and
 * authorization state inherited from CoroutinesViewModel, and it calls the action's success lambda
 * only on BaseResult.Success. Each action reports its outcome through its own LiveData. The boost
 * list is set from outside through setRaffleBoostConfig instead of being loaded.
 */
package com.seldetra.core.android.raffle.raffleDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RCRaffleBoostItem
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.repo.RaffleRepository
import kotlinx.coroutines.launch

/**
 * The raffle detail screen: a draw looked up by its code (RaffleRepository.getRaffleActive, whose
 * "already registered" / "invalid code" errors go to errorMessage), entering it online,
 * withdrawing from it, the screen's top CMS block and the boost badges of the remote config.
 */
class RaffleDetailViewModel(
    private val raffleRepository: RaffleRepository,
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {

    private val _raffleLiveData = MutableLiveData<RaffleItem>()
    val raffleLiveData: LiveData<RaffleItem>
        get() = _raffleLiveData

    private val _raffleRegistered = MutableLiveData<Boolean>()
    val raffleRegistered: LiveData<Boolean>
        get() = _raffleRegistered

    private val _raffleRemoved = MutableLiveData<Boolean>()
    val raffleRemoved: LiveData<Boolean>
        get() = _raffleRemoved

    private val _topBlockListItem = MutableLiveData<List<CMSBlockListItem>>()
    val topBlockListItem: LiveData<List<CMSBlockListItem>>
        get() = _topBlockListItem

    /**
     * Both the list and its items may be null; the value is stored exactly as given.
     */
    private val _raffleBoostConfig = MutableLiveData<List<RCRaffleBoostItem?>?>()
    val raffleBoostConfig: LiveData<List<RCRaffleBoostItem?>?>
        get() = _raffleBoostConfig

    /**
     * Uses value rather than postValue, so it must be called on the main thread.
     */
    fun setRaffleBoostConfig(boosts: List<RCRaffleBoostItem?>?) {
        _raffleBoostConfig.value = boosts
    }

    /**
     * Earlier calls are not cancelled, so with two codes in flight the Success that arrives last
     * decides raffleLiveData.
     */
    fun loadRaffle(code: String) {
        viewModelScope.launch {
            // A Success whose data is null or not a RaffleItem leaves raffleLiveData unchanged but
            // still clears loading.
            raffleRepository.getRaffleActive(code).collect { result ->
                handleResult(result) { data ->
                    if (data is RaffleItem) _raffleLiveData.value = data
                }
            }
        }
    }

    fun registerOnlineRaffle(
        raffleCode: String,
        instagramId: String,
        size: String,
        uid: String,
        firebasePushToken: String,
        raffleItem: RaffleItem,
        latitude: String?,
        longitude: String?,
        sourceAction: String
    ) {
        viewModelScope.launch {
            // Only a Success writes here, and always true; nothing resets it, so an observer that
            // attaches later still receives true.
            raffleRepository.registerRaffleOnline(
                raffleCode, instagramId, size, uid, firebasePushToken, raffleItem,
                latitude, longitude, sourceAction
            ).collect { result ->
                handleResult(result) { _raffleRegistered.value = true }
            }
        }
    }

    fun deleteRaffle(raffle: RaffleItem) {
        viewModelScope.launch {
            // Same pattern as registration: only a Success sets raffleRemoved to true.
            raffleRepository.unregisteredInRaffleById(raffle).collect { result ->
                handleResult(result) { _raffleRemoved.value = true }
            }
        }
    }

    fun loadTopCmsBlock(id: String) {
        viewModelScope.launch {
            // Skips handleResult, so Loading, Error and the other results change no shared state:
            // a failed block shows nothing and raises no error.
            categoryRepository.getCMSBlockByIdentifier(id).collect { result ->
                if (result is BaseResult.Success) {
                    _topBlockListItem.value = result.data
                }
            }
        }
    }

    /**
     * Example: a stream emitting Loading and then Error("x") sets isLoading to true, then to
     * false, and sets errorMessage to "x"; success is never called.
     */
    private fun handleResult(result: BaseResult<*>, success: (Any?) -> Unit) {
        when (result) {
            is BaseResult.Loading -> _isLoading.value = true
            is BaseResult.Success -> {
                _isLoading.value = false
                // The data is passed untyped, so each caller checks its type itself.
                success(result.data)
            }
            is BaseResult.Error -> {
                _isLoading.value = false
                _errorMessage.value = result.message
            }
            is BaseResult.RequireAppUpdate -> {
                _isLoading.value = false
                _requireAppUpdate.value = result.message
            }
            is BaseResult.RequireAuthorization -> {
                _isLoading.value = false
                _unauthorized.value = result.message
            }
        }
    }
}
