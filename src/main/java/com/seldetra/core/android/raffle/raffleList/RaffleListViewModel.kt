/*
 * Turns repository flows into LiveData for the raffle list screen. loadRaffleList collects
 * getRaffleListAsync and maps each BaseResult onto the list, the loading flag and the error or
 * unauthorized messages kept by CoroutinesViewModel. deleteRaffle maps the withdrawal result the
 * same way and, on success, starts a fresh loadRaffleList. loadCMSBlockByIdentifier runs apart
 * from both and publishes only successful results.
 */
package com.seldetra.core.android.raffle.raffleList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.repo.RaffleRepository
import kotlinx.coroutines.launch

/**
 * The raffle list screen: the customer's draws (online requests, server draws, local ones) from
 * RaffleRepository.getRaffleListAsync, the CMS block shown above them, and withdrawal from a draw.
 */
class RaffleListViewModel(
    private val raffleRepository: RaffleRepository,
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {

    /**
     * Replaced as a whole on each successful load; the screen reads it through rafflesLiveData.
     */
    private val _rafflesLiveData = MutableLiveData<List<RaffleItem>>()
    val rafflesLiveData: LiveData<List<RaffleItem>>
        get() = _rafflesLiveData

    /**
     * Stays unset until a CMS block request succeeds.
     */
    private val _cmsBlockLiveData = MutableLiveData<List<CMSBlockListItem>>()
    val cmsBlockLiveData: LiveData<List<CMSBlockListItem>>
        get() = _cmsBlockLiveData

    fun loadRaffleList() {
        viewModelScope.launch {
            // Every branch except Loading clears the loading flag, so whichever result ends the
            // flow also ends the spinner.
            raffleRepository.getRaffleListAsync().collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // Replaces the whole list, so an empty result clears the rows from the
                        // previous load.
                        _rafflesLiveData.value = result.data
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                        // On error the list keeps its last value; only the message is published.
                        _errorMessage.value = result.message
                    }
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // Unlike RequireAppUpdate, which only clears the loading flag, this passes
                        // the message on through the unauthorized LiveData.
                        _unauthorized.value = result.message
                    }
                }
            }
        }
    }

    fun loadCMSBlockByIdentifier(id: String) {
        viewModelScope.launch {
            // Loading and failure results are dropped here: no spinner, no error message, and the
            // previous block list stays.
            categoryRepository.getCMSBlockByIdentifier(id).collect { result ->
                if (result is BaseResult.Success) {
                    _cmsBlockLiveData.value = result.data
                }
            }
        }
    }

    /**
     * Withdraws from the draw on the server (its local rows go with it) and reloads the list when
     * that succeeds.
     */
    fun deleteRaffle(raffle: RaffleItem) {
        viewModelScope.launch {
            raffleRepository.unregisteredInRaffleById(raffle).collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // Reloads from the repository instead of removing the item locally, so the
                        // list shows what the server returns after withdrawal; this launches a
                        // separate coroutine.
                        loadRaffleList()
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = result.message
                    }
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        _unauthorized.value = result.message
                    }
                }
            }
        }
    }
}
