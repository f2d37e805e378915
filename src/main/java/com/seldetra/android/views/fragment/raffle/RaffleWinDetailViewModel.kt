/*
 * Keeps the raffle item and the active sales token for the raffle win detail screen as LiveData.
 * The caller sets the item directly. The token comes from RaffleRepository's flow, and only
 * Success results change it. Loading, Error, app-update and authorization results leave the last
 * token as it was.
 */
package com.seldetra.android.views.fragment.raffle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.raffle.repo.RaffleRepository

class RaffleWinDetailViewModel(
    private val raffleRepository: RaffleRepository,
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {

    /**
     * Private mutable holders that the read-only properties below expose, so only this class
     * writes them.
     */
    private val _raffleItem = MutableLiveData<RaffleItem>()
    private val _salesToken = MutableLiveData<SalesToken>()

    val raffleItem: LiveData<RaffleItem>
        get() = _raffleItem

    val salesToken: LiveData<SalesToken>
        get() = _salesToken


    /**
     * Uses LiveData setValue, so it must be called on the main thread.
     */
    fun onSetRaffleItem(item: RaffleItem) {
        this._raffleItem.value = item
    }

    fun loadActiveSalesTokenByRaffleId(raffleId: String) {
        // Each call starts its own collection of the repository flow.
        viewModelScope.launch {
            raffleRepository.loadActiveSalesTokenByRaffleId(raffleId).collect {
                when (it) {
                    is BaseResult.Loading -> {}
                    is BaseResult.Success -> _salesToken.value = it.data
                    is BaseResult.Error -> {}
                    is BaseResult.RequireAppUpdate -> {}
                    is BaseResult.RequireAuthorization -> {}
                }
            }
        }
    }
}
