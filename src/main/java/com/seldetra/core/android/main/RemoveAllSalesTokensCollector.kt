/*
 * Tracks a request that removes all sales tokens: Loading sets the view model's _isLoading to
 * true, each of the four other kinds sets it back to false, and only Success also sets
 * _salesTokenRemoved to true. Observers therefore get the removal flag only after the loading flag
 * has already been cleared.
 */
package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult

class RemoveAllSalesTokensCollector(private val viewModel: MainViewModel) : FlowCollector<BaseResult<*>> {

    override suspend fun emit(result: BaseResult<*>) {
        when (result) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                viewModel._salesTokenRemoved.value = true
            }
            is BaseResult.Error -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.value = false
            }
        }
    }
}
