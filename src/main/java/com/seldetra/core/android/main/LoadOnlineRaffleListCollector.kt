/*
 * Writes the active online raffles into _activeOnlineList. A Success with null data passes through
 * as null, unlike LoadOnlineProductRequestsCollector, which substitutes an empty list.
 */
package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.raffle.RaffleOnlineItem

/**
 * Passes the active online raffles to the view model; an authorization failure sends the sign-in message.
 */
class LoadOnlineRaffleListCollector(private val viewModel: MainViewModel) : FlowCollector<BaseResult<List<RaffleOnlineItem>?>> {

    override suspend fun emit(result: BaseResult<List<RaffleOnlineItem>?>) {
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {
                viewModel._activeOnlineList.value = result.data
            }
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {
                // Sends a fixed sign-in text and ignores the result's own message.
                viewModel._unauthorized.value = "You need to sign in."
            }
        }
    }
}
