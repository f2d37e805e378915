/*
 * Tracks a single product removal request: Loading raises the view model's _isLoading, every other
 * kind clears it, and Success also sets _onlineProductRemoved to true. That is the same flag the
 * remove-all collector sets, so observers cannot tell which removal finished.
 */
package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult

class RemoveProductRequestCollector(private val viewModel: MainViewModel) : FlowCollector<BaseResult<*>> {

    override suspend fun emit(result: BaseResult<*>) {
        when (result) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                viewModel._onlineProductRemoved.value = true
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
