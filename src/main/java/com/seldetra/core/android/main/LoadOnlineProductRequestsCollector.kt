package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.raffle.model.OnlineProduct

/**
 * Passes the saved online product requests to the view model; a missing list is sent as empty.
 */
class LoadOnlineProductRequestsCollector(private val viewModel: MainViewModel) : FlowCollector<BaseResult<List<OnlineProduct>?>> {

    override suspend fun emit(result: BaseResult<List<OnlineProduct>?>) {
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {
                viewModel._onlineProductsLiveData.value = result.data ?: listOf()
            }
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
        }
    }
}
