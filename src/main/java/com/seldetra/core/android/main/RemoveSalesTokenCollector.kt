/*
 * Maps each BaseResult a flow emits onto MainViewModel state: Loading sets _isLoading to true, and
 * every other variant sets it back to false. Only Success also sets _salesTokenRemoved to true.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveSalesTokenCollector constructor(
    private val viewModel: MainViewModel
) : FlowCollector<BaseResult<*>> {
    override suspend fun emit(value: BaseResult<*>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                // This flag is only ever set to true here and never reset, so Error and the other
                // failure variants leave it unchanged.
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
